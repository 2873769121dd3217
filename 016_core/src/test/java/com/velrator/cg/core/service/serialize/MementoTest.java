package com.velrator.cg.core.service.serialize;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/**
 * XML mapping and lookup rules of Memento.
 */
public class MementoTest {

	/**
	 * A StringWriter keeps characters, so the UTF-8 declaration never meets a byte encoding here.
	 */
	private static String save(Memento memento) throws IOException {
		StringWriter writer = new StringWriter();
		Memento.save(writer, memento);
		return writer.toString();
	}

	private static Memento load(String xml) throws IOException {
		return Memento.load(new StringReader(xml));
	}

	/**
	 * Parses with plain DOM rather than Memento.load, so the saved format is checked independently
	 * of the reader.
	 */
	private static Element parse(String xml) throws Exception {
		Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new InputSource(new StringReader(xml)));
		return document.getDocumentElement();
	}

	/**
	 * Skips the whitespace text nodes that indented output puts between elements.
	 */
	private static Element firstChildElement(Element element) {
		for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling()) {
			if (node instanceof Element) {
				return (Element) node;
			}
		}
		return null;
	}

	@Test
	void saveWritesTypeAsTagIdAndKeysAsAttributes() throws Exception {
		Memento root = new Memento("cg"); //$NON-NLS-1$
		root.putString("version", "1.0.0.0"); //$NON-NLS-1$ //$NON-NLS-2$
		Memento pior = new Memento("pior", "PIOR0"); //$NON-NLS-1$ //$NON-NLS-2$
		pior.putString("value", "1"); //$NON-NLS-1$ //$NON-NLS-2$
		root.putChild(pior);

		Element element = parse(save(root));
		assertEquals("cg", element.getTagName()); //$NON-NLS-1$
		assertEquals("1.0.0.0", element.getAttribute("version")); //$NON-NLS-1$ //$NON-NLS-2$
		// A memento built without an id writes no id attribute.
		assertFalse(element.hasAttribute("id")); //$NON-NLS-1$
		Element child = firstChildElement(element);
		assertNotNull(child);
		assertEquals("pior", child.getTagName()); //$NON-NLS-1$
		assertEquals("PIOR0", child.getAttribute("id")); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals("1", child.getAttribute("value")); //$NON-NLS-1$ //$NON-NLS-2$
		// Only id and value are written; save adds nothing else.
		assertEquals(2, child.getAttributes().getLength());
	}

	@Test
	void loadReadsTagIdAndAttributes() throws IOException {
		// Text between elements is dropped. The pior attribute is an ordinary key, not the id.
		Memento root = load("<?xml version=\"1.0\" encoding=\"UTF-8\"?>" //$NON-NLS-1$
				+ "<PIORSetting>text is ignored<PIOR pior=\"PIOR0\" default=\"0\"/>" //$NON-NLS-1$
				+ "<PIORFunction id=\"f1\" function=\"TI00/TO00\" port=\"P00\"/></PIORSetting>"); //$NON-NLS-1$
		assertEquals("PIORSetting", root.getType()); //$NON-NLS-1$
		assertNull(root.getId());
		Memento pior = root.getChild("PIOR"); //$NON-NLS-1$
		assertEquals("PIOR0", pior.getString("pior")); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals("0", pior.getString("default")); //$NON-NLS-1$ //$NON-NLS-2$
		Memento function = root.getChild("PIORFunction"); //$NON-NLS-1$
		assertEquals("f1", function.getId()); //$NON-NLS-1$
		// The id is also an attribute.
		assertEquals("f1", function.getString("id")); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals("P00", function.getString("port")); //$NON-NLS-1$ //$NON-NLS-2$
		assertTrue(function.contains("function")); //$NON-NLS-1$
		// contains looks at keys, not values.
		assertFalse(function.contains("PIOR0")); //$NON-NLS-1$
		assertNull(function.getString("absent")); //$NON-NLS-1$
	}

	@Test
	void childLookupForms() throws IOException {
		Memento root = load("<general>" //$NON-NLS-1$
				+ "<configuration id=\"Debug\" active=\"false\"/>" //$NON-NLS-1$
				+ "<option id=\"x\"/>" //$NON-NLS-1$
				+ "<configuration id=\"Release\" active=\"true\"/>" //$NON-NLS-1$
				+ "<chip Chip=\"R5F10RLA,R5F10RLC\" Text=\"0x7FFF\"/>" //$NON-NLS-1$
				+ "<chip Chip=\"R5F10RGA\" Text=\"0x3FFF\"/>" //$NON-NLS-1$
				+ "</general>"); //$NON-NLS-1$
		// There are two configurations; the one-argument lookup returns the first in document
		// order.
		assertEquals("Debug", root.getChild("configuration").getId()); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals("true", root.getChild("configuration", "Release").getString("active")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		assertEquals("Release", root.getChild("configuration", "active", "true").getId()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		// The type must match too: "option x" is no configuration.
		assertNull(root.getChild("configuration", "x")); //$NON-NLS-1$ //$NON-NLS-2$
		assertNull(root.getChild("missing")); //$NON-NLS-1$
		// Values compare exactly, so "maybe" matches no child.
		assertNull(root.getChild("configuration", "active", "maybe")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		// The value matches as a substring inside a comma list of chips.
		assertEquals("0x7FFF", root.getChildByContains("chip", "Chip", "R5F10RLC").getString("Text")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		assertEquals("0x3FFF", root.getChildByContains("chip", "Chip", "R5F10RGA").getString("Text")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		// R5F100 is a substring of neither Chip value.
		assertNull(root.getChildByContains("chip", "Chip", "R5F100")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	@Test
	void getChildrenFiltersByTypeInOrderAndIsNeverNull() throws IOException {
		Memento root = load("<a><b id=\"1\"/><c/><b id=\"2\"><b id=\"deep\"/></b></a>"); //$NON-NLS-1$
		List<Memento> children = root.getChildren("b"); //$NON-NLS-1$
		// The nested b "deep" is a grandchild, so only the two direct b children count.
		assertEquals(2, children.size());
		assertEquals("1", children.get(0).getId()); //$NON-NLS-1$
		assertEquals("2", children.get(1).getId()); //$NON-NLS-1$
		List<Memento> none = root.getChildren("none"); //$NON-NLS-1$
		assertNotNull(none);
		assertTrue(none.isEmpty());
	}

	@Test
	void typedGettersParseAndGiveNullForAbsentOrBadValues() throws IOException {
		// t and T are separate keys, because attribute names keep their case.
		Memento m = load("<m i=\"42\" l=\"12345678901\" f=\"1.5\" d=\"2.25\" t=\"true\" T=\"TRUE\" n=\"no\" bad=\"x1\"/>"); //$NON-NLS-1$
		assertEquals(Integer.valueOf(42), m.getInteger("i")); //$NON-NLS-1$
		// 12345678901 exceeds Integer.MAX_VALUE (2147483647), so the same text reads as a Long but
		// not as an Integer.
		assertEquals(Long.valueOf(12345678901L), m.getLong("l")); //$NON-NLS-1$
		assertEquals(Float.valueOf(1.5f), m.getFloat("f")); //$NON-NLS-1$
		assertEquals(Double.valueOf(2.25), m.getDouble("d")); //$NON-NLS-1$
		assertSame(Boolean.TRUE, m.getBoolean("t")); //$NON-NLS-1$
		// Boolean parsing ignores case, unlike key lookup.
		assertSame(Boolean.TRUE, m.getBoolean("T")); //$NON-NLS-1$
		assertSame(Boolean.FALSE, m.getBoolean("n")); //$NON-NLS-1$
		assertNull(m.getInteger("absent")); //$NON-NLS-1$
		assertNull(m.getLong("absent")); //$NON-NLS-1$
		assertNull(m.getFloat("absent")); //$NON-NLS-1$
		assertNull(m.getDouble("absent")); //$NON-NLS-1$
		assertNull(m.getBoolean("absent")); //$NON-NLS-1$
		assertNull(m.getInteger("bad")); //$NON-NLS-1$
		assertNull(m.getDouble("bad")); //$NON-NLS-1$
		assertNull(m.getInteger("l")); // out of int range //$NON-NLS-1$
	}

	@Test
	void puttersWriteTextThatGettersReadBack() {
		Memento m = new Memento("m"); //$NON-NLS-1$
		m.putInteger("i", 7); //$NON-NLS-1$
		// 1L << 40 is 1099511627776, beyond the int range.
		m.putLong("l", 1L << 40); //$NON-NLS-1$
		m.putFloat("f", 0.5f); //$NON-NLS-1$
		m.putDouble("d", -3.75); //$NON-NLS-1$
		m.putBoolean("b", true); //$NON-NLS-1$
		assertEquals("7", m.getString("i")); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals("true", m.getString("b")); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals(Long.valueOf(1L << 40), m.getLong("l")); //$NON-NLS-1$
		assertEquals(Float.valueOf(0.5f), m.getFloat("f")); //$NON-NLS-1$
		assertEquals(Double.valueOf(-3.75), m.getDouble("d")); //$NON-NLS-1$
		// putString replaces the value written by putInteger.
		m.putString("i", "8"); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals(Integer.valueOf(8), m.getInteger("i")); //$NON-NLS-1$
		m.putString("i", null); //$NON-NLS-1$
		assertFalse(m.contains("i")); //$NON-NLS-1$
	}

	@Test
	void saveAndLoadRoundTrip() throws IOException {
		Memento root = new Memento("cg"); //$NON-NLS-1$
		Memento general = new Memento("general"); //$NON-NLS-1$
		general.putString("version", "1.0.0.0"); //$NON-NLS-1$ //$NON-NLS-2$
		root.putChild(general);
		Memento board = new Memento("board", "Custom User Board"); //$NON-NLS-1$ //$NON-NLS-2$
		board.putChild(new Memento("platform", "R5F100LE")); //$NON-NLS-1$ //$NON-NLS-2$
		general.putChild(board);
		Memento c1 = new Memento("configuration", "Debug"); //$NON-NLS-1$ //$NON-NLS-2$
		c1.putBoolean("active", true); //$NON-NLS-1$
		Memento c2 = new Memento("configuration", "Release"); //$NON-NLS-1$ //$NON-NLS-2$
		c2.putBoolean("active", false); //$NON-NLS-1$
		// putChildren keeps the list order, so Debug comes before Release.
		general.putChildren(Arrays.asList(c1, c2));
		Memento note = new Memento("note", "n1"); //$NON-NLS-1$ //$NON-NLS-2$
		// XML special characters, both quote kinds and non-ASCII text must survive escaping on
		// save and unescaping on load.
		note.putString("text", "a < b & \"c\" 端子 'd'"); //$NON-NLS-1$ //$NON-NLS-2$
		root.putChild(note);

		String saved = save(root);
		Memento loaded = load(saved);
		// Everything written is read back: saving the loaded tree gives the same text.
		assertEquals(saved, save(loaded));
		assertEquals("R5F100LE", //$NON-NLS-1$
				loaded.getChild("general").getChild("board").getChild("platform").getId()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		List<Memento> configurations = loaded.getChild("general").getChildren("configuration"); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals(2, configurations.size());
		assertEquals("Debug", configurations.get(0).getId()); //$NON-NLS-1$
		// An explicit false is stored as "false" and reads back as FALSE, not null.
		assertSame(Boolean.FALSE, configurations.get(1).getBoolean("active")); //$NON-NLS-1$
		assertEquals("a < b & \"c\" 端子 'd'", loaded.getChild("note").getString("text")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	@Test
	void loadOfMalformedXmlThrowsIOException() {
		// The unclosed general element is not well-formed; the parser's SAXException arrives
		// wrapped in an IOException.
		assertThrows(IOException.class, () -> load("<cg><general></cg>")); //$NON-NLS-1$
	}
}
