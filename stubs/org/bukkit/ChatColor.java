// Stand-in for Bukkit's org.bukkit.ChatColor: only the members GrandExchange calls, plus stripColor for the stand-in server.
package org.bukkit;

public enum ChatColor {
	BLACK('0'),
	DARK_BLUE('1'),
	DARK_GREEN('2'),
	DARK_AQUA('3'),
	DARK_RED('4'),
	DARK_PURPLE('5'),
	GOLD('6'),
	GRAY('7'),
	DARK_GRAY('8'),
	BLUE('9'),
	GREEN('a'),
	AQUA('b'),
	RED('c'),
	LIGHT_PURPLE('d'),
	YELLOW('e'),
	WHITE('f'),
	MAGIC('k'),
	BOLD('l'),
	STRIKETHROUGH('m'),
	UNDERLINE('n'),
	ITALIC('o'),
	RESET('r');

	/** The character that starts every colour or format code in a chat line. */
	private static final char COLOR_CHAR = '\u00A7';

	private final char code;
	private final String text;

	ChatColor(char code) {
		this.code = code;
		this.text = new String(new char[] { COLOR_CHAR, code });
	}

	/** "§" followed by this colour's code character, e.g. "§c" for RED. */
	@Override
	public String toString() {
		return text;
	}

	private static boolean isCode(char c) {
		char lower = Character.toLowerCase(c);
		for (ChatColor color : values()) {
			if (color.code == lower) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Every altColorChar that is followed by a valid code character (either case) becomes "§" and
	 * that character in lower case; every other character is kept as it is.
	 */
	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		if (textToTranslate == null) {
			return null;
		}
		char[] chars = textToTranslate.toCharArray();
		for (int i = 0; i < chars.length - 1; i++) {
			if (chars[i] == altColorChar && isCode(chars[i + 1])) {
				chars[i] = COLOR_CHAR;
				chars[i + 1] = Character.toLowerCase(chars[i + 1]);
			}
		}
		return new String(chars);
	}

	/** The text with every "§" and the character after it taken out (a "§" at the very end too). */
	public static String stripColor(String input) {
		if (input == null) {
			return null;
		}
		StringBuilder result = new StringBuilder(input.length());
		for (int i = 0; i < input.length(); i++) {
			char c = input.charAt(i);
			if (c == COLOR_CHAR) {
				i++;
				continue;
			}
			result.append(c);
		}
		return result.toString();
	}
}
