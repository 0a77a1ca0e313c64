package com.sap.ur.controls;

import com.sap.ur.enumerations.Visibility;

/**
* Use the Image control for displaying images, such as photos, sketches, figures, etc.
*/
public class Image extends Control implements IImage
{
    /**
     * Every property here follows one pattern: a public static <Name>_description string holding
     * help text, a set/get pair, and a private field whose initializer is the default. The
     * description strings are static and not final, so they are shared by all instances.
     */
    public static String description = "Use the Image control for displaying images, such as photos, sketches, figures, etc.";

    /**
    * Constructor
    * @param lId The identifier of the Image control (e.g. myIimage)
    * @param clientId The client identifier of the Image control
    */
    public Image(String lId, String clientId)
    {
        // The lId argument is passed on to the Control constructor and copied into pId below.
        super(lId, clientId);
        pId = lId;
    }

    //Identifier  
    public static String Id_description = "Identifier of the Image control in the current HTML document context. The Id of any control should be unique within the document.";
    /** Sets this identifier */
    public void setId(String lId) {pId = lId;}
    /** @return Identifier */
    public String getId(){return pId;}
    /**
     * This field holds the constructor's lId until setId is called.
     */
    private String pId = "";

    //Tooltip
    public static String Tooltip_description = "Tooltip text for the Image control. The Tooltip will be shown if the mouse hovers over the control. In case that screenreader support is turned on, text will automatically be added to the tooltip to support 508 features.";
    /** Sets the tooltip */
    public void setTooltip(String lTooltip) {pTooltip = lTooltip;}
    /** @return The tooltip */
    public String getTooltip(){return pTooltip;}
    private String pTooltip = "";
    
    //Width
    public static String Width_description = "Width of the Image control. Width attribute will not be rendered when left empty (string). The image in this case will apply the dimesions of the image given by src parameter. If this parameter itself was left empty the width will be 0px.";
    /** Sets the width */
    public void setWidth(String lWidth) {pWidth = lWidth;}
    /** @return The width */
    public String getWidth(){return pWidth;}
    /**
     * Width and Height are strings, so a unit or a percentage can be given. An empty string means
     * unset, and Width_description says the attribute is then not rendered. The setters store any
     * text unchanged, including null.
     */
    private String pWidth = "";
    
    //Height
    public static String Height_description = "Height of the Image control. Height attribute will not be rendered when left empty (string). The image in this case will apply the dimesions of the image given by src parameter. If this parameter itself was left empty the height will be 0px.";
    /** Sets the height */
    public void setHeight(String lHeight) {pHeight = lHeight;}
    /** @return The height */
    public String getHeight(){return pHeight;}
    private String pHeight = "";
    
    //Src
    public static String Src_description = "Specifies the source file for the Image control. If the Src is empty string a blank image will be rendered in the size of width and height. If width and height are also not defined 0px will be used as default.";
    /** Sets the source */
    public void setSrc(String lSrc) {pSrc = lSrc;}
    /** @return The source */
    public String getSrc(){return pSrc;}
    private String pSrc = "";

    //Alt
    public static String Alt_description = "Sets the 'alt' tag of the Image control.";
    /** Sets the alternative text */
    public void setAlt(String lAlt) {pAlt = lAlt;}
    /** @return The alternative text */
    public String getAlt(){return pAlt;}
    private String pAlt = "";
    
    //Border
    public static String Border_description = "Sets the border width of the Image control. Default is '0'.";
    /** Sets the border */
    public void setBorder(int lBorder) {pBorder = lBorder;}
    /** @return The border */
    public int getBorder(){return pBorder;}
    /**
     * This is a plain int with no range check, so a negative border is stored exactly as given.
     */
    private int pBorder = 0;
    
    //hasPopupMenu
    public static String HasPopupMenu_description = "Specifies whether the Image control has a popup menu or not. Default is 'no' (FALSE).";
    /** Sets whether there is a popup menu */
    public void setHasPopupMenu(boolean lHasPopupMenu) {pHasPopupMenu = lHasPopupMenu;}
    /** @return Whether there is a popup menu */
    public boolean getHasPopupMenu(){return pHasPopupMenu;}
    private boolean pHasPopupMenu = false;
    
    //IsInteractive
    public static String IsInteractive_description = "Specifies whether the Image control is interactive or not. Default is 'not interactive' (FALSE).";
    /** Sets the interactivity */
    public void setIsInteractive(boolean lIsInteractive) {pIsInteractive = lIsInteractive;}
    /** @return The interactivity */
    public boolean getIsInteractive(){return pIsInteractive;}
    private boolean pIsInteractive = false;
    
    //hasImageMap
    public static String HasImageMap_description = "Specifies whether the Image control has an associated image map or not. Default is 'no' (FALSE).";
    /** Sets whether there is an associated image map */
    public void setHasImageMap(boolean lHasImageMap) {pHasImageMap = lHasImageMap;}
    /** @return Whether there is an associated image map */
    public boolean getHasImageMap(){return pHasImageMap;}
    private boolean pHasImageMap = false;
    
    //ImageMapId
    public static String ImageMapId_description = "Identifier of the image map of the Image control. Attribute HasImageMap has to be set to 'TRUE'.";
    /** Sets the ImageMapId */
    public void setImageMapId(String lImageMapId) {pImageMapId = lImageMapId;}
    /** @return The ImageMapId */
    public String getImageMapId(){return pImageMapId;}
    /**
     * This id is independent of pHasImageMap. Nothing here requires HasImageMap to be true before
     * an id is set or read.
     */
    private String pImageMapId = "";
    
    //visibility
    public static String Visibility_description = "Sets the visibility of the Image control. For the parameter values see enumeration 'Visibility'. Default is 'VISIBLE'.";
    /** Sets the Visibility */
    public void setVisibility(Visibility lVisibility) {pVisibility = lVisibility;}
    /** @return The Visibility */
    public Visibility getVisibility(){return pVisibility;}
    /**
     * A null passed to setVisibility replaces the VISIBLE default and is returned as is.
     */
    private Visibility pVisibility = Visibility.VISIBLE;
    
    //isNested
    public static String IsNested_description = "Specifies whether the Image control is nested in a Link or not. Default is 'not nested' (FALSE).";
    /** Sets the isNested property */
    public void setIsNested(boolean lIsNested) {pIsNested = lIsNested;}
    /** @return The isNested property */
    public boolean getIsNested(){return pIsNested;}
    private boolean pIsNested = false;
    
    //Image Events
    public static String IMAGEKEYDOWN_description = "Event fires when the user presses a key down in the Image control."; 
    /** @return The IMAGEKEYDOWN event */
    public String getIMAGEKEYDOWN(){return IMAGEKEYDOWN;}
    /** Sets the IMAGEKEYDOWN event */
    public void setIMAGEKEYDOWN(String IMAGEKEYDOWN){this.IMAGEKEYDOWN = IMAGEKEYDOWN;}
    /**
     * Each event field holds a string and is empty by default. The setter's parameter has the same
     * name as the field, so the this. prefix is what makes the assignment reach the field. Without
     * it, the parameter would be assigned to itself and the field would stay empty.
     */
    private String IMAGEKEYDOWN = "";
    
    public static String IMAGEDBLCLICK_description = "Event fires when the user double-clicks the Image control."; 
    /** @return The IMAGEDBLCLICK event */
    public String getIMAGEDBLCLICK(){return IMAGEDBLCLICK;}
    /** Sets the IMAGEDBLCLICK event */
    public void setIMAGEDBLCLICK(String IMAGEDBLCLICK){this.IMAGEDBLCLICK = IMAGEDBLCLICK;}
    private String IMAGEDBLCLICK = "";
    
    public static String IMAGECLICK_description = "Event fires when the user clicks the Image control."; 
    /** @return The IMAGECLICK event */
    public String getIMAGECLICK(){return IMAGECLICK;}
    /** Sets the IMAGECLICK event */
    public void setIMAGECLICK(String IMAGECLICK){this.IMAGECLICK = IMAGECLICK;}
    private String IMAGECLICK = "";
    
    public static String IMAGEMOUSEOVER_description = "Event fires when the mouse cursor is over the Image control."; 
    /** @return The IMAGEMOUSEOVER event */
    public String getIMAGEMOUSEOVER(){return IMAGEMOUSEOVER;}
    /** Sets the IMAGEMOUSEOVER event */
    public void setIMAGEMOUSEOVER(String IMAGEMOUSEOVER){this.IMAGEMOUSEOVER = IMAGEMOUSEOVER;}
    private String IMAGEMOUSEOVER = "";
    
    public static String IMAGERIGHTCLICK_description = "Event fires when the user right-clicks the Image control."; 
    /** @return The IMAGERIGHTCLICK event */
    public String getIMAGERIGHTCLICK(){return IMAGERIGHTCLICK;}
    /** Sets the IMAGERIGHTCLICK event */
    public void setIMAGERIGHTCLICK(String IMAGERIGHTCLICK){this.IMAGERIGHTCLICK = IMAGERIGHTCLICK;}
    private String IMAGERIGHTCLICK = "";        
}
