// Part of the stand-in for the outside code generator server (a .NET program reached over COM on
// Windows): the small value objects it hands out besides projects and items: collections, string
// dictionaries, menu items, messages with their symbol texts, and toolchain actions. Each public
// method is a dispatch member the bridge calls.
package org.eclipse.swt.win32.standin.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.swt.program.Program;

final class Values {
	private Values() {
	}

	/** A read-only collection (Count, Item). */
	static final class Collection {
		private final List<?> items;

		Collection(List<?> items) {
			this.items = new ArrayList<>(items);
		}

		public int Count() {
			return items.size();
		}

		public Object Item(int index) {
			return items.get(index);
		}
	}

	/** A string dictionary; a key without a value reads as "". */
	static final class StringDictionary {
		final Map<String, String> values = new LinkedHashMap<>();

		StringDictionary put(String key, String value) {
			values.put(key, value);
			return this;
		}

		public String GetValue(String key) {
			return values.getOrDefault(key, "");
		}

		public void SetValue(String key, String value) {
			values.put(key, value);
		}

		public Collection Keys() {
			return new Collection(new ArrayList<>(values.keySet()));
		}
	}

	/** An entry of a menu or toolbar. */
	static final class MenuItem {
		private final String label;
		private final String icon;
		private final Runnable action;

		MenuItem(String label, String icon, Runnable action) {
			this.label = label;
			this.icon = icon;
			this.action = action;
		}

		public String Label() {
			return label;
		}

		public String Icon() {
			return icon;
		}

		public String Tooltip() {
			return label;
		}

		public boolean Enabled() {
			return true;
		}

		public boolean Visible() {
			return true;
		}

		public void Execute() {
			action.run();
		}
	}

	/** A message piece: Process (a line with its level) or SymbolProcess (a line with links). */
	static final class Message {
		private final String type;
		private final String text;
		private final String level;
		private final List<SymbolText> symbols = new ArrayList<>();

		Message(String type, String text, String level) {
			this.type = type;
			this.text = text;
			this.level = level;
		}

		/** A line whose part link (found in the text) opens the file or folder. */
		static Message link(String text, String link, String linkType) {
			Message message = new Message("SymbolProcess", text, "Information");
			int start = text.indexOf(link);
			message.symbols.add(new SymbolText(start, start + link.length(), link, linkType));
			return message;
		}

		public String MessagePieceBaseType() {
			return type;
		}

		public String Message() {
			return text;
		}

		public String MessageLevel() {
			return level;
		}

		/** No message of this server has an assistant. */
		public Object MessageAssistant() {
			return null;
		}

		public Collection SymbolTexts() {
			return new Collection(symbols);
		}
	}

	/** The link part of a message: its range, type and the path it opens. */
	static final class SymbolText {
		private final int start;
		private final int end;
		private final String attach;
		private final String type;

		SymbolText(int start, int end, String attach, String type) {
			this.start = start;
			this.end = end;
			this.attach = attach;
			this.type = type;
		}

		public int StartIndex() {
			return start;
		}

		public int EndIndex() {
			return end;
		}

		public String SymbolAttach() {
			return attach;
		}

		public String SymbolTextType() {
			return type;
		}

		/** The server opens a folder itself, in the system's file browser. */
		public void SymbolClick() {
			Program.launch(attach);
		}
	}

	/** What the server asks the toolchain to do, with its arguments. */
	static final class ToolChainAction {
		private final String type;
		final StringDictionary arguments = new StringDictionary();

		ToolChainAction(String type) {
			this.type = type;
		}

		public String ActionType() {
			return type;
		}

		public StringDictionary ActionArguments() {
			return arguments;
		}
	}
}
