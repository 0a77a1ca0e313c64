/*
 * Stores the two ids from the constructor unchanged, plus the client-script flag, which starts
 * false. Subclasses may override getId, as Label and Legend do; that leaves getClientId untouched.
 */
package com.sap.ur.controls;

/**
 * Base of all controls: holds the id given at construction, the client id (the id within the
 * namespace of the page) and whether the client script is needed.
 */
public abstract class Control implements IControl {

    private String lId;
    private String clientId;
    private boolean clientObjectModelRequired;

    public Control(String lId, String clientId) {
        this.lId = lId;
        this.clientId = clientId;
    }

    public String getId() {
        return lId;
    }

    public String getClientId() {
        return clientId;
    }

    public boolean getClientObjectModelRequired() {
        return clientObjectModelRequired;
    }

    public void setClientObjectModelRequired(boolean clientObjectModelRequired) {
        this.clientObjectModelRequired = clientObjectModelRequired;
    }
}
