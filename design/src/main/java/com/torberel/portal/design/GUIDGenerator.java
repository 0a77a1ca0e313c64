/*
 * Builds a 32-character identifier by writing the current time in milliseconds as decimal digits
 * and then filling the rest with digits taken from Math.random() values. The single entry point is
 * synchronized, so concurrent callers are served one at a time.
 */
package com.torberel.portal.design;

class GUIDGenerator
{
  
  private static final String POINT = ".";
	private static final String IP_ADDRESS_SEPARATOR = POINT;
	private static final String ZERO = "0";
	private static final int MAX_IP_ADDRESS_TOKEN_LENGTH = 3;
	private static final int MAX_GUID_LENGTH = 32;

  static synchronized String generateGUID()
  {
    StringBuffer guidString = new StringBuffer(MAX_GUID_LENGTH);
    guidString.append(processCurrentTimeMillis());
    do
    {
      // Only the missing count is requested, so the buffer is never pushed past 32. The loop
      // repeats when a random value yields fewer characters than needed.
      guidString.append(processRandomString(MAX_GUID_LENGTH - guidString.length()));
    }
    while (guidString.length() < MAX_GUID_LENGTH);
    if(guidString.length() > MAX_GUID_LENGTH)
    {
      throw new IllegalStateException("Guid \""
          + guidString + "\" is to long ("+guidString.length()+" character, maximum is "
          + MAX_GUID_LENGTH);
    }
    return guidString.toString();
  }
 
  private static String processRandomString(int length)
  {
    String randomString = String.valueOf(Math.random());
    
    if(randomString.indexOf(POINT) > -1)
    {
      randomString = randomString.substring(randomString.indexOf(POINT)+POINT.length());
    }
    // The method keeps the last `length` characters. For example, "0.123456" becomes "123456", and
    // a length of 4 gives index 2 and the result "3456".
    int index = randomString.length() - length;
    if(index<0)
    {
      index = 0;
    }
    else
    if(index > randomString.length())
    {
      index = randomString.length();
    }
    return randomString.substring(index);
  }
  
  private static String processCurrentTimeMillis()
  {
    return String.valueOf(System.currentTimeMillis());
  }
  
}
