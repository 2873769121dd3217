/*
 * Writes code generator output to a console of its own: the static initializer creates and
 * registers that console and shows the console view when the class is first used. Plain strings
 * are appended to the console document with a CRLF. The colored and symbol-linked variants first
 * register a style range at the current document length, then append the text, so the range lines
 * up with the text that follows. ComCoreMessage input is dispatched by type: process messages get
 * a color from their level, symbol messages get links, questions open a dialog, and progress
 * messages are dropped.
 */
package com.velrator.cg.core;

import com.velrator.cg.interop.message.ComCoreMessage;
import com.velrator.cg.interop.message.ComCoreMessageAssistant;
import com.velrator.cg.interop.message.ComCoreMessageProcess;
import com.velrator.cg.interop.message.ComCoreMessageProgress;
import com.velrator.cg.interop.message.ComCoreMessageQuestion;
import com.velrator.cg.interop.message.ComCoreMessageSymbolProcess;
import com.velrator.cg.interop.message.ComSymbolText;
import com.velrator.cg.message.ISymbolText;
import com.velrator.cg.message.SymbolMessage;
import com.velrator.cg.message.WrapComSymbolText;
import com.velrator.cg.messageproperties.Messages;
import com.velrator.cg.views.CGStyleRange;
import com.velrator.cg.views.CodeGeneratorConsole;

import java.util.ArrayList;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.text.IDocument;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.console.ConsolePlugin;
import org.eclipse.ui.console.IConsole;
import org.eclipse.ui.console.IConsoleConstants;
import org.eclipse.ui.console.IConsoleManager;
import org.eclipse.ui.console.MessageConsoleStream;

public class MessageManager {
	static CodeGeneratorConsole console;
	static MessageConsoleStream consoleStream;
	static {
		// The console is created and registered once per class load; every output method writes
		// into this one console's document.
		console = new CodeGeneratorConsole(Messages.MessageManager_Console_Title, null);
		ConsolePlugin.getDefault().getConsoleManager()
				.addConsoles(new IConsole[] { MessageManager.console });
		GUIManager.showView(IConsoleConstants.ID_CONSOLE_VIEW, true);
	}

	/**
	 * just print the message in the console.
	 *
	 * @param message
	 */
	public static void OutputMessage(String message) {
		IDocument doc = MessageManager.console.getDocument();
		// The whole document is replaced with its old text plus the new line, so each call
		// rewrites all earlier output.
		doc.set(doc.get() + message + "\r\n"); //$NON-NLS-1$
	}

	/**
	 * Brings this console to the front of the console view.
	 */
	public static void ShowCGConsole() {

		IConsoleManager mgr = ConsolePlugin.getDefault().getConsoleManager();
		mgr.showConsoleView(MessageManager.console);

	}

	public static void PinkCGConsole() {
	}

	public static void OutputMessage(ComCoreMessage message) {
		Display dis = PlatformUI.getWorkbench().getDisplay();
		Color forcolor = null;
		if (message instanceof ComCoreMessageProcess) {
			ComCoreMessageProcess msg = (ComCoreMessageProcess) message;
			String msglevel = msg.getMessageLevel();
			// Warning maps to blue (0, 0, 255), and Error or Critical map to red; any other level
			// leaves forcolor null and the text is passed on without a color.
			if (msglevel.equalsIgnoreCase("Warning")) { //$NON-NLS-1$
				forcolor = new Color(dis, 0, 0, 255);
			} else if (msglevel.equalsIgnoreCase("Error")
					|| msglevel.equalsIgnoreCase("Critical")) { //$NON-NLS-1$ //$NON-NLS-2$
				forcolor = new Color(dis, 255, 0, 0);
			}
			MessageManager.OutputMessage(msg.getMessage(), forcolor,
					msg.getMessageAssistant());
		} else if (message instanceof ComCoreMessageSymbolProcess) {
			ComCoreMessageSymbolProcess msg = (ComCoreMessageSymbolProcess) message;
			MessageManager.OutputMessageWithLink(msg);
		} else if (message instanceof ComCoreMessageQuestion) {
			ComCoreMessageQuestion msg = (ComCoreMessageQuestion) message;
			// The question dialog is parented on the display's active shell and blocks until
			// answered; its result is not passed back to the caller.
			Shell parent = dis.getActiveShell();
			MessageDialog.openQuestion(parent, msg.getTitle(), msg.getMessage());
		} else if (message instanceof ComCoreMessageProgress) {
			// progress messages are not shown
		}

	}

	public static void OutputMessage(SymbolMessage message) {
		IDocument doc = MessageManager.console.getDocument();
		// The length before appending is where this message's text will start, and every symbol
		// style is registered with it as the base offset.
		int alllength = doc.getLength();
		// set symbol style first
		ArrayList<ISymbolText> symtexts = message.getSymbolMessage();
		for (int i = 0; i < symtexts.size(); i++) {
			ISymbolText sym = symtexts.get(i);
			MessageManager.console.setCGSymbolStyleRange(sym, alllength);
		}
		MessageManager.OutputMessage(message.getMessage());
	}

	public static void OutputMessage(String message, Color forcolor) {
		IDocument doc = MessageManager.console.getDocument();
		// The style covers exactly the message text, not the CRLF added after it: on a
		// 40-character document, "done" gets the range start 40, length 4.
		int start = doc.getLength();
		int length = message.length();
		MessageManager.console
				.SetTextStyle(new CGStyleRange(start, length, forcolor));
		MessageManager.OutputMessage(message);
	}

	public static void OutputMessage(String message, Color forcolor,
			ComCoreMessageAssistant assistant) {
		// Same as the color-only variant, except that the range also carries the message's
		// assistant object.
		IDocument doc = MessageManager.console.getDocument();
		int start = doc.getLength();
		int length = message.length();
		MessageManager.console.SetTextStyle(new CGStyleRange(start, length,
				forcolor, assistant));
		MessageManager.OutputMessage(message);
	}

	public static void OutputMessageWithLink(ComCoreMessageSymbolProcess msg) {
		IDocument doc = MessageManager.console.getDocument();
		// The length is captured before appending, so the links are placed relative to where this
		// message begins.
		int alllength = doc.getLength();
		// set symbol style first
		ArrayList<ComSymbolText> symtexts = msg.getAllComSymbolTexts();
		for (int i = 0; i < symtexts.size(); i++) {
			ComSymbolText sym = symtexts.get(i);
			// Each ComSymbolText is wrapped first, because setCGSymbolStyleRange takes the wrapped
			// form.
			MessageManager.console.setCGSymbolStyleRange(
					new WrapComSymbolText(sym), alllength);
		}
		MessageManager.OutputMessage(msg.getMessage());

	}
}
