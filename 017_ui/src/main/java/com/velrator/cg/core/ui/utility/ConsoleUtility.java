package com.velrator.cg.core.ui.utility;

import com.velrator.cg.core.service.message.AbstractMessagePieceBase;
import com.velrator.cg.core.ui.CoreUIUtility;
import com.velrator.cg.core.ui.Messages;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.DocumentEvent;
import org.eclipse.jface.text.IDocumentListener;
import org.eclipse.swt.SWT;
import org.eclipse.swt.program.Program;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorDescriptor;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.console.ConsolePlugin;
import org.eclipse.ui.console.IConsole;
import org.eclipse.ui.console.IConsoleManager;
import org.eclipse.ui.console.IHyperlink;
import org.eclipse.ui.console.MessageConsole;
import org.eclipse.ui.console.MessageConsoleStream;
import org.eclipse.ui.ide.IDE;

/**
 * Helpers for writing to the named message console and for turning file paths inside printed
 * messages into clickable hyperlinks.
 */
public class ConsoleUtility {
	public static MessageConsole findConsole(String name) {  
		  ConsolePlugin plugin = ConsolePlugin.getDefault();  
		  IConsoleManager conMan = plugin.getConsoleManager();  
		  IConsole[] existing = conMan.getConsoles();  
		  // Reuses any console with the same name, so repeated calls share one console. The cast
		  // assumes that a console with this name is a MessageConsole.
		  for (int i = 0; i < existing.length; i++)//find consoles with the same name  
		   if (name.equals(existing[i].getName()))  
		    return (MessageConsole) existing[i];  
		  //No console found, so create a new one  
		  MessageConsole myConsole = new MessageConsole(name, null);  
		  conMan.addConsoles(new IConsole[] { myConsole });  
		  return myConsole;  
		}  
	
	public static MessageConsoleStream getMessageConsoleStream(String name)
	{
		MessageConsole myConsole = ConsoleUtility.findConsole(name);  
		  //get a blank output stream  
		  return myConsole.newMessageStream();  
	}
	
	public void showMessage(final String message)
	{
		MessageConsoleStream out = ConsoleUtility.getMessageConsoleStream(Messages.Console_Name);
		out.println(message);
	}
	
	public void showNoticeMessage(final String message)
	{
		// Runs on the display thread because setColor creates a UI resource and must not be called
		// from a worker thread. syncExec blocks the caller until the message is queued.
		Display.getDefault().syncExec(new Runnable() 
		{ 
			@Override
			public void run() 
			{ 
			    MessageConsoleStream out = ConsoleUtility.getMessageConsoleStream(Messages.Console_Name);
			    out .setColor(Display.getDefault().getSystemColor(SWT.COLOR_RED));
			    out.println(message);  
			}
		});
	}
	
	public void showMessage(AbstractMessagePieceBase messagePiece)
	{
		switch (messagePiece.getCoreMessagePieceBaseType())
		{
		case NOTICE:
			if (!(messagePiece.getPaths().isEmpty()))
				ConsoleUtility.findConsole(Messages.Console_Name).getDocument().addDocumentListener(new DocumentListener(messagePiece,true));
			showNoticeMessage(messagePiece.getMessage());
			break;
		default:
			if (!(messagePiece.getPaths().isEmpty()))
				ConsoleUtility.findConsole(Messages.Console_Name).getDocument().addDocumentListener(new DocumentListener(messagePiece));
			showMessage(messagePiece.getMessage()); 
			break;
		}
		
	}

	public static class FileLink implements IHyperlink {

		private String fullPath;
		private boolean conflict;

		public FileLink(final String fullPath, boolean conflict) {
			this.fullPath = fullPath;
			this.conflict = conflict;
		}

		@Override
		public void linkEntered() {
		}

		@Override
		public void linkExited() {
		}

		@Override
		public void linkActivated() {
			IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
			IWorkbenchPage page = null;
			if (window != null) {
				page = window.getActivePage();
			}
			
			// With no active page, for example when the workbench window is not focused, the path
			// is handed to the operating system's default program instead of an editor.
			if (page == null) {
				Program.launch(fullPath);
				return;
			}
			
			try {
				// The two true arguments allow content-type lookup and default to the system
				// editor when no internal editor is registered.
				IEditorDescriptor editorDescriptor = IDE.getEditorDescriptor(fullPath, true, true);
				IDE.openEditor(page, new File(fullPath).toURI(), editorDescriptor.getId(), true);
			} catch (PartInitException | OperationCanceledException e) {
				CoreUIUtility.logException("Fail to active the console link", e);
			}
		}
	}

	public static class FolderLink implements IHyperlink {

		private String fullPath;

		public FolderLink(final String fullPath) {
			this.fullPath = fullPath;
		}

		@Override
		public void linkEntered() {
		}

		@Override
		public void linkExited() {
		}

		@Override
		public void linkActivated() {
			Program.launch(fullPath);
		}
	}

	/**
	 * The scope of this class is to wrap all the useful parts of a message.
	 * The wrapped informations are:<br>
	 * 		- the message<br>
	 * 		- all the hyperlinks of that particular message<br>
	 * 		- for each link we have its offset and length in the message
	 */
	public static class MessageWrapper {
		/**
		 * The message that is wrapped.
		 */
		private String message;
		
		/**
		 * Map between a link and its offset in the string message.
		 */
		private Map<IHyperlink, Integer> linkToOffset;
		
		/**
		 * Map between a link and its length in the string message.
		 */
		private Map<IHyperlink, Integer> linkToLength;
		
		/**
		 * Constructor of the class is passing the string message and the list of different hyperlinks.
		 * Also, the offset and the length of a hyperlink is also provided.
		 * These informations are used for building a list of links with the same properties like in the initial message.
		 * @param messagePieceProcess - The message piece holding the message, its paths, offsets and lengths.
		 * @param conflict - The flag passed on to the created file links.
		 */
		public MessageWrapper(AbstractMessagePieceBase messagePieceProcess,boolean conflict) {
			this.message = messagePieceProcess.getMessage();
			this.linkToOffset = new HashMap<IHyperlink, Integer>();
			this.linkToLength = new HashMap<IHyperlink, Integer>();
			for (int i = 0; i < messagePieceProcess.getPaths().size(); i++) {
				String path = messagePieceProcess.getPaths().get(i);
				File file = new File(path);
				// directories get a folder link, everything else a file link
				IHyperlink hyperLink = new FileLink(path,conflict);
				if (file.isDirectory())
				{ 
					hyperLink = new FolderLink(path);
				}
				this.linkToOffset.put(hyperLink, messagePieceProcess.getOffsets().get(i));
				this.linkToLength.put(hyperLink, messagePieceProcess.getLenghts().get(i));
			}
		}
		
		/**
		 * Getter method for the <code>message</code>.
		 * @return The string containing the message.
		 */
		public String getMessage() {
			return this.message;
		}
		
		/**
		 * Getter for all the eclipse hyperlinks from the message.
		 * @return IHyperlinks - The unique links from the string message.
		 */
		public Set<IHyperlink> getHyPerLinks() {
			// Both maps always hold the same keys, so the union equals either key set.
			Set<IHyperlink> links = new HashSet<IHyperlink>();
			links.addAll(this.linkToOffset.keySet());
			links.addAll(this.linkToLength.keySet());
			return links;
		}
		
		/**
		 * Getter for the offset position in the <code>message</code> for a specific link.
		 * @param link The link for which we want to get the offset position.
		 * @return The offset position in the <code>message</code> for a specific link. If not found return <code>-1</code>.
		 */
		public int getOffsetByLink(IHyperlink link) {
			Integer result = this.linkToOffset.get(link);
			return (result == null) ? -1 : result;
		}
		
		/**
		 * Getter for the length in the <code>message</code> for a specific link.
		 * @param link The link for which we want to get the length.
		 * @return The length in the <code>message</code> for a specific link. If not found return <code>-1</code>.
		 */
		public int getLengthByLink(IHyperlink link) {
			Integer result = this.linkToLength.get(link);
			return (result == null) ? -1 : result;
		}
		
		/**
		 * Getter method that will retrieve the text of a given link.
		 * @param link - The link for which we want to get the text.
		 * @return The <code>String</code> text associated with a link.
		 */
		public String getTextByLink(IHyperlink link) {
			if (getOffsetByLink(link) == -1) {
				return null;
			}
			
			if (getLengthByLink(link) == -1) {
				return null;
			}
			
			// Offset 4 with length 6 takes characters 4 to 9. A message shorter than offset plus
			// length throws StringIndexOutOfBoundsException.
			return this.message.substring(getOffsetByLink(link), getOffsetByLink(link) + getLengthByLink(link));
		}
		
		/**
		 * Print the string representation of the wrapped message.
		 */
		@Override
		public String toString() {
			StringBuilder builder = new StringBuilder();
			builder.append("Message: " + this.message + " >" + String.format("%n"));
			this.getHyPerLinks().forEach(link -> {
				builder.append("Link: " + this.getTextByLink(link) + " ");
				builder.append("Offset: " + this.getOffsetByLink(link) + " ");
				builder.append("Length: " + this.getLengthByLink(link));
				builder.append(String.format("%n"));
			});
			builder.append("<" + String.format("%n"));
			return builder.toString();
		}
	}
	
	/**
	 * Follow the simple observer design pattern (in java it has realized using <i>EventListener</i> object)
	 * this class will simply test to see if there are any changes in the document of the console. In case the document
	 * will be modified then a new event will be created and this class will have to react to that by addingHyperlinks.
	 */
	public static class DocumentListener implements IDocumentListener {
		/**
		 * The message that is printed in the console documents.
		 */
		private MessageWrapper messageWrapper;
		
		public DocumentListener(AbstractMessagePieceBase messagePieceProcess, boolean conflict) {
			this.messageWrapper = new MessageWrapper(messagePieceProcess,conflict);
		}
		
		public DocumentListener(AbstractMessagePieceBase messagePieceProcess) {
			this(messagePieceProcess, false);
		}
		
		@Override
		public void documentAboutToBeChanged(DocumentEvent event) {
			// nothing to do here
		}

		@Override
		public void documentChanged(DocumentEvent event) {
			MessageConsole console = ConsoleUtility.findConsole(Messages.Console_Name);
			String quote = Pattern.quote(this.messageWrapper.getMessage());
			// The message is quoted so regex characters are matched literally. MULTILINE anchors
			// match a whole line equal to the message. For example, the message "a.c" matches only
			// the line "a.c" and not "abc".
			Matcher matcher = Pattern.compile("^".concat(quote).concat("$"), Pattern.MULTILINE).matcher(event.getText());
			
			while (matcher.find()) {
				// The match start within the appended text plus the event offset gives the
				// message's absolute position in the console document.
				int msgPos = event.getOffset() + matcher.start();
				if (addHyperLinks(console, msgPos)) {
					// The listener removes itself after the first successful attachment, so a
					// later identical line does not receive duplicate links. If no link was added,
					// it keeps listening.
					event.getDocument().removeDocumentListener(this);
					break;
				}
			}
		}
		
		
		private boolean addHyperLinks(MessageConsole console, int offset) {
			/*
			 * Set when at least one hyperlink was added to the console.
			 */
			boolean added = false;
			for (IHyperlink link : this.messageWrapper.getHyPerLinks()) {
				if (link == null) {
					continue;
				}

				int linkPos = offset + this.messageWrapper.getOffsetByLink(link);
				// Skips positions that already carry a hyperlink, which prevents overlapping links
				// when the same text is matched twice.
				if (console.getHyperlink(linkPos) == null) {
					try {
						console.addHyperlink(link, linkPos, this.messageWrapper.getLengthByLink(link));
						// added stays false if every link fails with BadLocationException, so the
						// listener remains registered.
						added = true;
					} catch (BadLocationException e) {
						CoreUIUtility.logException("Fail to add hyper link to console", e);
					}
				}
			}
			
			return added;
		}
	} 
}
