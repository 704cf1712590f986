/*
 * Appends one line to ccrs.log in the working directory, creating the file on the first write and
 * ending each entry with the platform separator.
 */
package gov.va.ccrs.helpers;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;

public class TextFileHelper
{
	public static void WriteText(String text) throws IOException
	{
		Files.writeString(Path.of("ccrs.log"), text + System.lineSeparator(), StandardOpenOption.CREATE, StandardOpenOption.APPEND);
	}
}
