package com.sap.ur.controls;

/**
* Use the Invisible control for providing the possibility hiding or displaying elements.
 */
public class Invisible extends Control implements IInvisible
{
    public static String description = "Use the Invisible control for providing the possibility hiding or displaying elements.";

    /**
    * Constructor
    * @param lId The identifier of the Invisible control (e.g. myInvisible)
    * @param clientId The client identifier of the Invisible control
    */
    public Invisible(String lId, String clientId)
    {
        // The only property is Id, taken from the lId given here.
        super(lId, clientId);
        pId = lId;
    }

    //Identifier  
    public static String Id_description = "Identifier of  theInvisible control in the current HTML document context. The Id of any control should be unique within the document.";
    /** Sets this identifier */
    public void setId(String lId) {pId = lId;}
    /** @return Identifier */
    public String getId(){return pId;}
    private String pId = "";
}
