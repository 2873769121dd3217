/*
 * Holds a whole input as a char array and hands out characters one at a time while tracking line
 * number and position in the line, returning EOF past the end. getChar is the only method that
 * moves to a new line; nextChar, prevChar and peekChar move or look without changing lineNo. reset
 * rewinds to the first character and the first line.
 */
package com.velrator.cg.core.parser;

import com.velrator.cg.core.CoreUtility;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class BufferStrategy

{
	public static final char EOF = '\uffff';
	private char[] internalBuf;
	private int lineNo = 1;
	private int linePos = 0;
	private int index = 0;
	private boolean nextLine = false;

	public BufferStrategy(InputStream is) {
		byte[] buf_temp = null;
		try 
		{
			// Reads the stream until its end, whatever available reports.
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			// Reads to end of stream in chunks rather than trusting available(), so a slow stream
			// is still read fully.
			byte[] chunk = new byte[4096];
			int n;
			while ((n = is.read(chunk)) != -1)
				out.write(chunk, 0, n);
			buf_temp = out.toByteArray();
		} 
		catch (IOException e)
		{
			CoreUtility.logException(this.getClass(), "Fail to read stream", e);
		}
		finally
		{
			// an unreadable stream leaves an empty buffer
			internalBuf = buf_temp == null ? new char[0] : (new String(buf_temp)).toCharArray();
		}
	}

	public BufferStrategy(char[] buf) {
		internalBuf = buf;
	}

	public int getLineNo() {
		return lineNo;
	}

	public int getLinePos() {
		return linePos;
	}

	/**
	 * Returns EOF at the end without moving, so repeated calls after the end keep returning EOF.
	 */
	public char getChar() {
		if (index < internalBuf.length) {
			char ret = internalBuf[index++];
			if (nextLine) {
				nextLine = false;
				lineNo++;
				linePos = 0;
			}
			if (ret == '\n')
				nextLine = true;
			linePos++;
			return ret;
		}
		return EOF;
	}

	public void nextChar() {
		if (index < internalBuf.length) {
			index++;
			linePos++;
		}
	}

	public void nextChar(int i) {
		// The jump happens only if it fits entirely, else nothing moves; newlines jumped over do
		// not raise lineNo.
		if (index + i <= internalBuf.length) {
			index += i;
			linePos += i;
		}
	}

	public void prevChar() {
		if (index > 0) {
			index--;
			linePos--;
		}

	}

	/**
	 * Offset is relative to the next unread char: peekChar(0) is what getChar would return next,
	 * peekChar(-1) the last char read.
	 */
	public char peekChar(int i) {
		if ((index + i >= 0) && (index + i < internalBuf.length))
			return internalBuf[index + i];
		else
			return EOF;
	}

	public void reset() {
		lineNo = 1;
		linePos = 0;
		index = 0;
	}

}
