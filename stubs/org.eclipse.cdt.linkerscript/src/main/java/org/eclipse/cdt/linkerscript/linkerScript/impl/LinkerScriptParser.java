// Stand-in for Eclipse CDT's org.eclipse.cdt.linkerscript (Xtext linker-script language, not served by Maven
// Central): a plain reader of GNU ld scripts into the model.
package org.eclipse.cdt.linkerscript.linkerScript.impl;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.cdt.linkerscript.linkerScript.LinkerScript;

/**
 * Reads a GNU ld script. MEMORY regions, SECTIONS output sections and their simple input section
 * descriptions (file(sections) and KEEP(file(sections))) become model objects; all other text is kept
 * as written. Every object keeps its source text, so a script read and written back unchanged is the
 * same text.
 */
public class LinkerScriptParser {

	private static final Pattern MEMORY_REGION = Pattern.compile(
			"((?:\\s|/\\*.*?\\*/)*)([A-Za-z_.$][\\w.$-]*)\\s*(\\([^)]*\\))?\\s*:\\s*(?:ORIGIN|org|o)\\s*=\\s*([^,\\n]+?)\\s*,"
					+ "\\s*(?:LENGTH|len|l)\\s*=\\s*([^\\n]+?)(?=[ \\t]*(?:\\r?\\n|$|/\\*))",
			Pattern.DOTALL);
	private static final Pattern INPUT_SECTION = Pattern.compile(
			"(?:KEEP\\s*\\(\\s*([^\\s()]+)\\s*\\(([^()]*)\\)\\s*\\))|(?:([^\\s()]+)\\s*\\(([^()]*)\\))");
	private static final Pattern NAME = Pattern.compile("[A-Za-z_.$/][\\w.$/*-]*");
	private static final Pattern TYPE = Pattern.compile("\\((?:NOLOAD|DSECT|COPY|INFO|OVERLAY|READONLY)\\)$");
	private static final Set<String> NOT_FILES = Set.of("PROVIDE", "PROVIDE_HIDDEN", "HIDDEN", "LONG", "SHORT", "BYTE",
			"QUAD", "SQUAD", "FILL", "ASSERT", "ENTRY", "INCLUDE", "SORT", "SORT_BY_NAME", "SORT_BY_ALIGNMENT",
			"EXCLUDE_FILE", "INPUT_SECTION_FLAGS", "CONSTRUCTORS", "OVERLAY");

	private final String src;
	private final List<String> errors = new ArrayList<>();

	public LinkerScriptParser(String src) {
		this.src = src;
	}

	public List<String> getErrors() {
		return errors;
	}

	public LinkerScript parse() {
		LinkerScriptImpl script = new LinkerScriptImpl();
		int length = src.length();
		int p = 0;
		int chunk = 0;
		// After the first error the loop stops, and everything from the last model object to the
		// end of the text is kept as one verbatim block. An Xtext-generated parser like the public
		// plug-in's instead recovers and goes on to report further syntax errors.
		while (errors.isEmpty()) {
			int q = skipTrivia(p, length);
			if (q >= length) {
				break;
			}
			int brace = keywordBlock(q, "MEMORY", length);
			if (brace >= 0) {
				int close = matchClose(brace);
				if (close < 0) {
					break;
				}
				verbatim(script.getStatements(), chunk, p);
				script.getStatements().add(parseMemory(p, brace, close));
				p = chunk = close;
				continue;
			}
			brace = keywordBlock(q, "SECTIONS", length);
			if (brace >= 0) {
				int close = matchClose(brace);
				if (close < 0) {
					break;
				}
				verbatim(script.getStatements(), chunk, p);
				script.getStatements().add(parseSections(p, brace, close));
				p = chunk = close;
				continue;
			}
			p = nextUnit(q);
		}
		verbatim(script.getStatements(), chunk, length);
		return script;
	}

	private org.eclipse.cdt.linkerscript.linkerScript.LinkerScriptStatement parseMemory(int start, int brace, int close) {
		MemoryCommandImpl command = new MemoryCommandImpl();
		int end = close - 1;
		Matcher m = MEMORY_REGION.matcher(src);
		int p = brace + 1;
		while (skipTrivia(p, end) < end) {
			m.region(p, end);
			if (!m.lookingAt()) {
				// a region this reader does not understand: the command stays as written
				VerbatimImpl text = new VerbatimImpl(src.substring(start, close));
				text.setSourceText(src.substring(start, close));
				return text;
			}
			MemoryImpl memory = new MemoryImpl();
			memory.setName(m.group(2));
			memory.setOrigin(expression(m.group(4)));
			memory.setLength(expression(m.group(5)));
			memory.leading = m.group(1);
			memory.attributes = m.group(3);
			memory.setSourceText(src.substring(p, m.end()));
			command.getMemories().add(memory);
			p = m.end();
		}
		command.head = src.substring(start, brace + 1);
		command.tail = src.substring(p, close);
		command.setSourceText(src.substring(start, close));
		return command;
	}

	private SectionsCommandImpl parseSections(int start, int brace, int close) {
		SectionsCommandImpl command = new SectionsCommandImpl();
		int end = close - 1;
		int p = brace + 1;
		int chunk = p;
		while (errors.isEmpty()) {
			int q = skipTrivia(p, end);
			if (q >= end) {
				break;
			}
			int r = q;
			int unitEnd = -1;
			int open = -1;
			while (r < end) {
				char c = src.charAt(r);
				if (c == '(') {
					r = matchClose(r);
					if (r < 0) {
						return command;
					}
					continue;
				}
				if (c == '/' && src.startsWith("/*", r)) {
					r = skipTrivia(r, end);
					continue;
				}
				if (c == ';') {
					unitEnd = r + 1;
					break;
				}
				if (c == '{') {
					open = r;
					break;
				}
				r++;
			}
			if (open >= 0) {
				int bodyClose = matchClose(open);
				if (bodyClose < 0) {
					return command;
				}
				OutputSectionImpl section = outputSection(p, q, open, bodyClose);
				if (section != null) {
					verbatim(command.getSectionCommands(), chunk, p);
					command.getSectionCommands().add(section);
					p = chunk = section.end;
					continue;
				}
				unitEnd = bodyClose;
			}
			p = unitEnd >= 0 ? unitEnd : end;
		}
		verbatim(command.getSectionCommands(), chunk, p);
		command.head = src.substring(start, brace + 1);
		command.tail = src.substring(p, close);
		command.setSourceText(src.substring(start, close));
		return command;
	}

	/** An output section from its leading blanks at start, header at q, braces at open..close. */
	private OutputSectionImpl outputSection(int start, int q, int open, int close) {
		String header = src.substring(q, open);
		int colon = -1;
		int depth = 0;
		for (int i = 0; i < header.length(); i++) {
			char c = header.charAt(i);
			if (c == '(') {
				depth++;
			} else if (c == ')') {
				depth--;
			} else if (c == ':' && depth == 0) {
				colon = i;
				break;
			} else if (c == '=' && depth == 0) {
				return null;
			}
		}
		if (colon < 0) {
			return null;
		}
		String before = header.substring(0, colon).trim();
		Matcher name = NAME.matcher(before);
		if (!name.lookingAt() || NOT_FILES.contains(name.group())) {
			return null;
		}
		OutputSectionImpl section = new OutputSectionImpl();
		section.setName(name.group());
		String rest = before.substring(name.end()).trim();
		Matcher type = TYPE.matcher(rest);
		if (type.find()) {
			section.type = type.group();
			rest = rest.substring(0, type.start()).trim();
		}
		if (!rest.isEmpty()) {
			section.setAddress(expression(rest));
		}
		String after = header.substring(colon + 1);
		String attributes = after.trim();
		section.beforeBrace = after.substring(after.stripTrailing().length());
		if (attributes.startsWith("AT")) {
			int paren = attributes.indexOf('(');
			if (paren > 0 && attributes.substring(2, paren).isBlank()) {
				int atStart = q + colon + 1 + after.indexOf(attributes) + paren;
				int atClose = matchClose(atStart);
				if (atClose < 0) {
					return null;
				}
				section.setAt(expression(src.substring(atStart + 1, atClose - 1).trim()));
				attributes = src.substring(atClose, open).trim();
			}
		}
		section.attributes = attributes;
		if (section.beforeBrace.isEmpty()) {
			section.beforeBrace = " ";
		}
		parseBody(section, open + 1, close - 1);
		section.bodyTail = src.substring(section.end, close - 1);

		// what follows the closing brace: > region, AT> region, :phdr, =fill
		int e = close;
		StringBuilder trail = new StringBuilder();
		while (true) {
			int k = skipTrivia(e, src.length());
			if (k >= src.length()) {
				break;
			}
			char c = src.charAt(k);
			int next;
			if (c == '>') {
				Matcher region = NAME.matcher(src).region(skipTrivia(k + 1, src.length()), src.length());
				if (!region.lookingAt()) {
					break;
				}
				next = region.end();
				if (section.getMemory() == null) {
					// the writer puts " > region" back itself
					section.setMemory(region.group());
					e = next;
					continue;
				}
			} else if (src.startsWith("AT", k) && skipTrivia(k + 2, src.length()) < src.length()
					&& src.charAt(skipTrivia(k + 2, src.length())) == '>') {
				Matcher region = NAME.matcher(src).region(skipTrivia(skipTrivia(k + 2, src.length()) + 1, src.length()),
						src.length());
				if (!region.lookingAt()) {
					break;
				}
				next = region.end();
			} else if (c == ':' && k + 1 < src.length() && Character.isJavaIdentifierStart(src.charAt(k + 1))) {
				Matcher phdr = NAME.matcher(src).region(k + 1, src.length());
				phdr.lookingAt();
				next = phdr.end();
			} else if (c == '=') {
				next = k + 1;
				while (next < src.length() && !Character.isWhitespace(src.charAt(next))) {
					next++;
				}
			} else if (c == ',') {
				next = k + 1;
			} else {
				break;
			}
			trail.append(src, e, next);
			e = next;
		}
		section.trail = trail.toString();
		section.leading = src.substring(start, q);
		section.end = e;
		section.setSourceText(src.substring(start, e));
		return section;
	}

	private void parseBody(OutputSectionImpl section, int from, int end) {
		int p = from;
		int chunk = p;
		while (errors.isEmpty()) {
			int q = skipTrivia(p, end);
			if (q >= end) {
				break;
			}
			int r = q;
			while (r < end && !Character.isWhitespace(src.charAt(r)) && "(;{}".indexOf(src.charAt(r)) < 0) {
				r++;
			}
			int unitEnd;
			if (r < end && src.charAt(r) == '(' && r > q) {
				int close = matchClose(r);
				if (close < 0) {
					return;
				}
				String unit = src.substring(q, close);
				int after = skipTrivia(close, end);
				Matcher m = INPUT_SECTION.matcher(unit);
				boolean statement = after < end && src.charAt(after) == ';';
				if (!statement && m.matches() && !NOT_FILES.contains(m.group(3) != null ? m.group(3) : "")) {
					InputSectionWildImpl wild = new InputSectionWildImpl();
					wild.setKeep(m.group(1) != null);
					wild.setWildFile(wildcard(m.group(1) != null ? m.group(1) : m.group(3)));
					for (String name : (m.group(1) != null ? m.group(2) : m.group(4)).trim().split("\\s+")) {
						if (!name.isEmpty()) {
							wild.getSections().add(wildcard(name));
						}
					}
					wild.setSourceText(unit);
					StatementInputSectionImpl input = new StatementInputSectionImpl();
					input.setSpec(wild);
					input.leading = src.substring(p, q);
					input.setSourceText(src.substring(p, close));
					verbatim(section.getStatements(), chunk, p);
					section.getStatements().add(input);
					p = chunk = close;
					continue;
				}
				unitEnd = statement ? after + 1 : close;
			} else {
				unitEnd = q;
				while (unitEnd < end && src.charAt(unitEnd) != ';') {
					if (src.charAt(unitEnd) == '(' || src.charAt(unitEnd) == '{') {
						unitEnd = matchClose(unitEnd);
						if (unitEnd < 0) {
							return;
						}
					} else {
						unitEnd++;
					}
				}
				unitEnd = Math.min(unitEnd + 1, end);
			}
			p = unitEnd;
		}
		verbatim(section.getStatements(), chunk, p);
		section.end = p;
	}

	private static WildcardImpl wildcard(String name) {
		WildcardImpl wildcard = new WildcardImpl();
		wildcard.setName(name);
		wildcard.setSourceText(name);
		return wildcard;
	}

	/**
	 * ORIGIN, LENGTH, section address and AT values are kept here as uninterpreted text. The
	 * public plug-in's Xtext grammar parses them into expression objects.
	 */
	private static VerbatimImpl expression(String text) {
		VerbatimImpl expression = new VerbatimImpl(text);
		expression.setSourceText(text);
		return expression;
	}

	@SuppressWarnings("unchecked")
	private void verbatim(List<?> list, int from, int to) {
		if (to > from) {
			VerbatimImpl text = new VerbatimImpl(src.substring(from, to));
			text.setSourceText(src.substring(from, to));
			((List<Object>) list).add(text);
		}
	}

	/** Position of the "{" when a whole-word keyword at q is followed by a block, else -1. */
	private int keywordBlock(int q, String keyword, int length) {
		if (!src.startsWith(keyword, q)) {
			return -1;
		}
		int k = q + keyword.length();
		if (k < length && (Character.isLetterOrDigit(src.charAt(k)) || src.charAt(k) == '_')) {
			return -1;
		}
		k = skipTrivia(k, length);
		return k < length && src.charAt(k) == '{' ? k : -1;
	}

	/** The position after the unit starting at q: a bracketed group, a quoted string, a word or one character. */
	private int nextUnit(int q) {
		char c = src.charAt(q);
		if (c == '(' || c == '{') {
			int close = matchClose(q);
			return close < 0 ? src.length() : close;
		}
		if (c == '"') {
			int close = src.indexOf('"', q + 1);
			return close < 0 ? src.length() : close + 1;
		}
		int r = q + 1;
		while (r < src.length() && (Character.isLetterOrDigit(src.charAt(r)) || src.charAt(r) == '_')) {
			r++;
		}
		return r;
	}

	/** Skips blanks and comments from p (not beyond end). */
	private int skipTrivia(int p, int end) {
		while (p < end) {
			char c = src.charAt(p);
			if (Character.isWhitespace(c)) {
				p++;
			} else if (c == '/' && src.startsWith("/*", p)) {
				int close = src.indexOf("*/", p + 2);
				if (close < 0) {
					errors.add("Unterminated comment at offset " + p);
					return end;
				}
				p = close + 2;
			} else {
				break;
			}
		}
		return p;
	}

	/** The position after the bracket that closes the one at open; -1 (and an error) when there is none. */
	private int matchClose(int open) {
		int depth = 0;
		int p = open;
		while (p < src.length()) {
			char c = src.charAt(p);
			if (c == '/' && src.startsWith("/*", p)) {
				int close = src.indexOf("*/", p + 2);
				if (close < 0) {
					break;
				}
				p = close + 2;
				continue;
			}
			if (c == '"') {
				int close = src.indexOf('"', p + 1);
				if (close < 0) {
					break;
				}
				p = close + 1;
				continue;
			}
			if (c == '(' || c == '{') {
				depth++;
			} else if (c == ')' || c == '}') {
				depth--;
				if (depth == 0) {
					return p + 1;
				}
			}
			p++;
		}
		errors.add("Unbalanced '" + src.charAt(open) + "' at offset " + open);
		return -1;
	}
}
