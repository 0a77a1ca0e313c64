/*
 * Holds a five-part version number (major, minor, service pack, patch level, version), parsed from
 * or rendered as a dot-separated string. Instances are ordered field by field. cloneVersionInfo
 * copies an instance by writing it with toString and parsing the result back.
 */
package com.torberel.portal.design;

import java.util.StringTokenizer;

public class PortalDesignVersionInfo implements IPortalDesignVersionInfo, Comparable , Cloneable {
  private static final String DIVIDER = ".";

  /**
   * -1 marks a part that was never given, for example the trailing parts missing from a short
   * version string.
   */
  private int portalMajorVersion = -1;

  private int portalMinorVersion = -1;

  private int servicePack = -1;

  private int patchLevel = -1;

  private int version = -1;

	/**
	 * The numeric arguments are ignored when the string is non-null. For "7.0.2" the fields become
	 * 7, 0, 2, -1, -1. A null string takes the other branch instead and gives -1, -1, -1, -1, 0.
	 */
	public PortalDesignVersionInfo(String versionInfoString) {
    this(versionInfoString, -1, -1, -1, -1, 0);
  }
	
	public PortalDesignVersionInfo(int portalMajorVersion, int portalMinorVersion,
			int servicePack, int patchLevel, int version) {
		// Passing null selects the branch that copies the five numbers as given.
		this(null, portalMajorVersion,
		portalMinorVersion,
		servicePack,
		patchLevel,
		version);
	}
    private PortalDesignVersionInfo(String versionInfoString, int portalMajorVersion, int portalMinorVersion,
                                    int servicePack, int patchLevel, int version) {
        if (versionInfoString != null) {
            // StringTokenizer skips empty tokens, so "7..2" yields 7 and 2. Tokens after the fifth
            // are ignored, and a non-numeric token throws NumberFormatException.
            StringTokenizer st = new StringTokenizer(versionInfoString, DIVIDER);
            if (st.hasMoreTokens()) {
                this.portalMajorVersion = Integer.parseInt(st.nextToken());
            }
            if (st.hasMoreTokens()) {
                this.portalMinorVersion = Integer.parseInt(st.nextToken());
            }
            if (st.hasMoreTokens()) {
                this.servicePack = Integer.parseInt(st.nextToken());
            }
            if (st.hasMoreTokens()) {
                this.patchLevel = Integer.parseInt(st.nextToken());
            }
            if (st.hasMoreTokens()) {
                this.version = Integer.parseInt(st.nextToken());
            }
        }
        else
        {
          this.portalMajorVersion = portalMajorVersion;
          this.portalMinorVersion = portalMinorVersion;
          this.servicePack = servicePack;
          this.patchLevel = patchLevel;
          this.version = version;
        }
    }

    public int getPortalMajorVersion() {
        return portalMajorVersion;
    }

    public void setPortalMajorVersion(int portalMajorVersion) {
        this.portalMajorVersion = portalMajorVersion;
    }

    public int getPortalMinorVersion() {
        return portalMinorVersion;
    }

    public void setPortalMinorVersion(int portalMinorVersion) {
        this.portalMinorVersion = portalMinorVersion;
    }

    public int getServicePack() {
      return servicePack;
    }

    public void setServicePack(int servicePack) {
      this.servicePack = servicePack;
    }

    public int getPatchLevel() {
        return patchLevel;
    }

    public void setPatchLevel(int patchLevel) {
        this.patchLevel = patchLevel;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }
	
    /**
     * A version of -1 becomes 0 after one increment.
     */
    public void incrementVersion() {
        version++;
    }

    public void initializeVersion() {
        version = 0;
    }

    /**
     * The argument must implement IPortalDesignVersionInfo, or the cast throws. The result is the
     * first non-zero difference: comparing 7.0.x with 7.3.x returns 0 - 3 = -3.
     */
    public int compareTo(Object otherObject) {
        IPortalDesignVersionInfo otherVersionInfo = (IPortalDesignVersionInfo)otherObject;
        int delta = getPortalMajorVersion()-otherVersionInfo.getPortalMajorVersion();
        if (delta != 0)
        {
          return delta;
        }
        delta = getPortalMinorVersion()-otherVersionInfo.getPortalMinorVersion();
        if (delta != 0)
        {
          return delta;
        }
        delta = getServicePack()-otherVersionInfo.getServicePack();
        if (delta != 0)
        {
          return delta;
        }
        delta = getPatchLevel()-otherVersionInfo.getPatchLevel();
        if (delta != 0)
        {
          return delta;
        }
        delta = getServicePack()-otherVersionInfo.getServicePack();
        if (delta != 0)
        {
          return delta;
        }
        delta = getVersion()-otherVersionInfo.getVersion();
        return delta;
   	}
	
	/**
	 * The copy round-trips through the string form. Unset parts survive because "7.0.-1.-1.-1"
	 * parses back to -1 for each of them.
	 */
	public IPortalDesignVersionInfo cloneVersionInfo()
	{
		return new PortalDesignVersionInfo( this.toString());
	}

    /**
     * Always writes all five parts, including any -1 values.
     */
    public String toString() {
      return new StringBuffer(128)
          .append(portalMajorVersion)
          .append(DIVIDER)
          .append(portalMinorVersion)
          .append(DIVIDER)
          .append(getServicePack())
          .append(DIVIDER)
          .append(patchLevel)
          .append(DIVIDER)
          .append(version)
          .toString();
    }
}
