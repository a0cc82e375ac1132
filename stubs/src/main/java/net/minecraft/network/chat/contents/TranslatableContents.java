// Stand-in for Minecraft's TranslatableContents (a lang key and its arguments)
package net.minecraft.network.chat.contents;

import com.google.gson.JsonParser;

import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.network.chat.Component;

public class TranslatableContents implements ComponentContents {
	private static final Pattern FORMAT = Pattern.compile("%(?:(\\d+)\\$)?([A-Za-z%]|$)");
	private static Map<String, String> language;
	private final String key;
	private final Object[] args;

	public TranslatableContents(String key, Object[] args) {
		this.key = key;
		this.args = args;
	}

	/**
	 * The en_us text for the key with %s / %n$s filled from the arguments in order (%% is a percent
	 * sign). An unknown key gives the key itself; a bad format gives the unformatted text.
	 */
	@Override
	public String resolve() {
		String format = language().get(key);
		if (format == null)
			return key;
		StringBuilder out = new StringBuilder();
		Matcher m = FORMAT.matcher(format);
		int next = 0, last = 0;
		while (m.find()) {
			out.append(format, last, m.start());
			last = m.end();
			if ("%".equals(m.group(2)) && m.group(1) == null) {
				out.append('%');
				continue;
			}
			int index = m.group(1) != null ? Integer.parseInt(m.group(1)) - 1 : next++;
			if (!"s".equals(m.group(2)) || index < 0 || index >= args.length)
				return format;
			out.append(args[index] instanceof Component c ? c.getString() : String.valueOf(args[index]));
		}
		return out.append(format.substring(last)).toString();
	}

	/** Every assets/&lt;ns&gt;/lang/en_us.json in the class loader's asset folders, merged. */
	private static synchronized Map<String, String> language() {
		if (language == null) {
			language = new HashMap<>();
			try {
				ClassLoader cl = TranslatableContents.class.getClassLoader();
				for (URL root : Collections.list(cl.getResources("assets"))) {
					File[] namespaces = "file".equals(root.getProtocol()) ? new File(root.toURI()).listFiles() : null;
					for (File ns : namespaces == null ? new File[0] : namespaces)
						for (URL lang : Collections.list(cl.getResources("assets/" + ns.getName() + "/lang/en_us.json")))
							try (InputStreamReader r = new InputStreamReader(lang.openStream(), StandardCharsets.UTF_8)) {
								JsonParser.parseReader(r).getAsJsonObject().entrySet().forEach(e -> language.put(e.getKey(), e.getValue().getAsString()));
							}
				}
			} catch (Exception e) {
				System.err.println("[stand-in] cannot read lang files: " + e);
			}
		}
		return language;
	}
}
