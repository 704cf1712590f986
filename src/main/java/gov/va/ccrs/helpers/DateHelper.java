/*
 * Parses text against a given SimpleDateFormat pattern and returns null, rather than throwing,
 * when the text doesn't match.
 */
package gov.va.ccrs.helpers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateHelper
{
	public static Date toDate(String value, String format)
	{
		SimpleDateFormat dateFormat = new SimpleDateFormat(format);
		// Strict mode rejects a day past the end of its month instead of rolling into the next
		// month.
		dateFormat.setLenient(false);
		try
		{
			return dateFormat.parse(value);
		}
		catch(ParseException e)
		{
			return null;
		}
	}
}
