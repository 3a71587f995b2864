// Stand-in for the Basic4Android runtime: reading a file of separated values.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.regex.Pattern;

public class StringUtils {
	/** One String[] of fields for each line of the file. */
	public static List LoadCSV(String dir, String fileName, char separator) throws IOException {
		List lines = new List();
		lines.Initialize();
		try (BufferedReader in = new BufferedReader(new InputStreamReader(Common.File.open(dir, fileName), StandardCharsets.UTF_8))) {
			String line;
			// This stub splits on every separator and ignores quotes, unlike B4A's StringUtils,
			// which reads quoted fields.
			while ((line = in.readLine()) != null)
				lines.Add(line.split(Pattern.quote(String.valueOf(separator)), -1));
		}
		return lines;
	}
}
