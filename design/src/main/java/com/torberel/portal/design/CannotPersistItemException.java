/*
 * Checked exception that records which item failed to persist. It keeps the item's kind and id as
 * separate fields for callers and folds them, together with the cause's message, into the
 * exception text.
 */
package com.torberel.portal.design;

/**
 * An item of the design framework could not be written to its persistent storage.
 */
public class CannotPersistItemException extends Exception {

  private final String correspondingObjectType;

  private final String correspondingObjectId;

  /**
   * @param objectType the kind of item, e.g. "design".
   * @param objectId the id of the item.
   */
  public CannotPersistItemException(String objectType, String objectId, Throwable cause) {
    // Builds, for example, "Cannot persist design "d1": disk full". The cause must not be null,
    // since its message is read here.
    super(new StringBuffer().append("Cannot persist ").append(objectType).append(" \"").append(objectId).append("\": ").append(cause.getMessage()).toString(), cause);
    this.correspondingObjectType = objectType;
    this.correspondingObjectId = objectId;
  }

  public String getCorrespondingObjectType() {
    return correspondingObjectType;
  }

  public String getCorrespondingObjectId() {
    return correspondingObjectId;
  }
}
