/*
 * Immutable holder for the settings a render context needs: browser type and user agent, base
 * paths for styles, mime files and scripts, a spacer image path, locale and several rendering
 * flags. Every value is stored as given except styleBase, whose backslashes become forward
 * slashes.
 */
package com.sap.ur.preview;

import com.sap.ur.enumerations.BrowserType;

import java.util.Locale;

class RenderContextData
{
	private final String userAgentString;
	private final String styleBase;
	private final String mimeBase;
	private final String scriptBase;
	private final String spaceGif;
	private final boolean rightToLeft;
	private final boolean is508;
	private final boolean isControlMarkingEnabled;
	private final boolean advancedAlignment;
	private final BrowserType browserType;
	private final Locale locale;

	RenderContextData(	String userAgentString,
			BrowserType browserType,
			String styleBase,
			String mimeBase,
			String scriptBase,
			String spaceGif,
			boolean rightToLeft,
			boolean is508,
			Locale locale,
			boolean isControlMarkingEnabled,
			boolean advancedAlignment)
	{
		this.userAgentString = userAgentString;
		this.mimeBase = mimeBase;
		this.scriptBase = scriptBase;
		this.spaceGif = spaceGif;
		this.rightToLeft = rightToLeft;
		this.locale = locale;
		this.is508 = is508;
		this.browserType = browserType;
		this.isControlMarkingEnabled = isControlMarkingEnabled;
		this.advancedAlignment = advancedAlignment;

		// replace backslashes in styleBase
		StringBuffer temp = new StringBuffer();
		for(int i=0; i<styleBase.length(); i++)
		{
			if(styleBase.charAt(i) == '\\')
				temp.append('/');
			else
				temp.append(styleBase.charAt(i));
		}
		this.styleBase = temp.toString();

	}

	String getUserAgentString()
	{
		return userAgentString;
	}

	String getStyleBase()
	{
		return styleBase;
	}

	String getMimeBase()
	{
		return mimeBase;
	}

	String getScriptBase()
	{
		return scriptBase;
	}

	String getSpaceGif()
	{
		return spaceGif;
	}

	boolean isRightToLeft()
	{
		return rightToLeft;
	}

	Locale getLocale()
	{
		return locale;
	}

	boolean is508()
	{
		return is508;
	}

	BrowserType getBrowserType()
	{
		return browserType;
	}

	boolean isControlMarkingEnabled()
	{
		return isControlMarkingEnabled;
	}

	/**
	 * Returns the advancedAlignment flag passed to the constructor.
	 */
	boolean getHasAdvancedAlignment()
	{
		return advancedAlignment;
	}
}
