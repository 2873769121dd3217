package com.velrator.cg.core.service.serialize;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * A tree of typed nodes holding string attributes, saved as XML: the element tag is the type,
 * the {@code id} attribute is the id and every key is an attribute of the element.
 * {@code
 *  <cg version="1.0.0.0" id="1"><general/></cg>
 * }
 */
public class Memento {

	/**
	 * The id has no field of its own. It is the "id" entry of the attribute map, so
	 * putString("id", ...) changes getId, and getString("id") returns the id.
	 */
	private static final String ATT_ID = CGConstants.MEMENTO_ATT_ID;

	private final String type;

	/** Keys in insertion order; the id is kept here under "id". */
	private final Map<String, String> attributes = new LinkedHashMap<String, String>();

	private final List<Memento> children = new ArrayList<Memento>();

	/**
	 * A memento without id.
	 * @param type the element name
	 */
	public Memento(String type) {
		this.type = type;
	}

	/**
	 * @param type the element name
	 * @param id the value of the id attribute; null gives no id
	 */
	public Memento(String type, String id) {
		// A null id leaves the map empty, so save writes no id attribute.
		this(type);
		if (id != null) {
			attributes.put(ATT_ID, id);
		}
	}

	// ---------------------------------------------------------------- XML

	/**
	 * Reads a memento tree from XML; the document element becomes the returned memento.
	 * @throws IOException when the text cannot be read or is not well-formed XML
	 */
	public static Memento load(Reader reader) throws IOException {
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// External general and parameter entities and the external DTD are switched off, so
			// parsing never reads another file or URL named in the memento text. An implementation
			// that does not know one of these features throws ParserConfigurationException here,
			// and load then fails with an IOException.
			factory.setExpandEntityReferences(false);
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false); //$NON-NLS-1$
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false); //$NON-NLS-1$
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false); //$NON-NLS-1$
			DocumentBuilder builder = factory.newDocumentBuilder();
			// Errors are reported by the exception only, not printed.
			builder.setErrorHandler(new DefaultHandler());
			// DefaultHandler ignores recoverable errors and throws on fatal ones, so only
			// malformed XML fails. An IOException from the reader passes through unwrapped.
			Document document = builder.parse(new InputSource(reader));
			return fromElement(document.getDocumentElement());
		} catch (ParserConfigurationException | SAXException e) {
			throw new IOException("Fail to parse memento", e);
		}
	}

	/**
	 * Copies one element and, recursively, its element children. Text, comments and processing
	 * instructions are dropped, so a load and save loses them.
	 */
	private static Memento fromElement(Element element) {
		Memento memento = new Memento(element.getTagName());
		NamedNodeMap attrs = element.getAttributes();
		for (int i = 0; i < attrs.getLength(); i++) {
			Attr attr = (Attr) attrs.item(i);
			memento.attributes.put(attr.getName(), attr.getValue());
		}
		NodeList nodes = element.getChildNodes();
		for (int i = 0; i < nodes.getLength(); i++) {
			Node node = nodes.item(i);
			if (node.getNodeType() == Node.ELEMENT_NODE) {
				memento.children.add(fromElement((Element) node));
			}
		}
		return memento;
	}

	/**
	 * Writes the memento tree as an indented XML document (UTF-8 declaration; the writer decides
	 * the bytes).
	 * @throws IOException when the writer fails
	 */
	public static void save(Writer writer, Memento memento) throws IOException {
		try {
			// A type or attribute key that is not a valid XML name makes createElement or
			// setAttribute throw an unchecked DOMException, which is not turned into an
			// IOException.
			Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			document.appendChild(memento.toElement(document));
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8"); //$NON-NLS-1$
			transformer.setOutputProperty(OutputKeys.INDENT, "yes"); //$NON-NLS-1$
			// This property is specific to one transformer family; a transformer that does not
			// know it ignores it and indents in its own way.
			transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2"); //$NON-NLS-1$ //$NON-NLS-2$
			transformer.transform(new DOMSource(document), new StreamResult(writer));
			// The writer is flushed but left open; the caller closes it.
			writer.flush();
		} catch (ParserConfigurationException | TransformerException e) {
			throw new IOException("Fail to save memento", e);
		}
	}

	/**
	 * Values are never null here, because putString removes a key instead of storing null.
	 */
	private Element toElement(Document document) {
		Element element = document.createElement(type);
		for (Map.Entry<String, String> entry : attributes.entrySet()) {
			element.setAttribute(entry.getKey(), entry.getValue());
		}
		for (Memento child : children) {
			element.appendChild(child.toElement(document));
		}
		return element;
	}

	// ---------------------------------------------------------------- identity

	public String getType() {
		return type;
	}

	/**
	 * @return the id attribute, or null
	 */
	public String getId() {
		return attributes.get(ATT_ID);
	}

	// ---------------------------------------------------------------- children

	/**
	 * @return the first child of the type, or null
	 */
	public Memento getChild(String type) {
		// The first match in insertion order wins; later children of the same type are skipped.
		for (Memento child : children) {
			if (child.type.equals(type)) {
				return child;
			}
		}
		return null;
	}

	/**
	 * @return the first child of the type with the id, or null
	 */
	public Memento getChild(String type, String id) {
		return getChild(type, ATT_ID, id);
	}

	/**
	 * @return the first child of the type whose attribute key equals value, or null
	 */
	public Memento getChild(String type, String key, String value) {
		for (Memento child : children) {
			// A null value never matches, so passing null does not find a child that lacks the
			// attribute.
			if (child.type.equals(type) && value != null && value.equals(child.attributes.get(key))) {
				return child;
			}
		}
		return null;
	}

	/**
	 * @return the first child of the type whose attribute key contains value as a substring, or
	 *         null
	 */
	public Memento getChildByContains(String type, String key, String value) {
		for (Memento child : children) {
			String attribute = child.attributes.get(key);
			// This is a plain substring test: "R5F10RLC" finds Chip="R5F10RLA,R5F10RLC". An empty
			// value matches any child of the type that has the key.
			if (child.type.equals(type) && attribute != null && value != null && attribute.contains(value)) {
				return child;
			}
		}
		return null;
	}

	/**
	 * @return the children of the type in document order; empty when there is none
	 */
	public List<Memento> getChildren(String type) {
		// A fresh list is built on each call; changing it does not change this memento.
		List<Memento> result = new ArrayList<Memento>();
		for (Memento child : children) {
			if (child.type.equals(type)) {
				result.add(child);
			}
		}
		return result;
	}

	/**
	 * Appends a child.
	 */
	public void putChild(Memento child) {
		// The child is stored, not copied, so later changes to it show in this tree and in what
		// save writes.
		children.add(child);
	}

	/**
	 * Appends children in the collection's order.
	 */
	public void putChildren(Collection<Memento> children) {
		this.children.addAll(children);
	}

	// ---------------------------------------------------------------- attributes

	/**
	 * @return true when the attribute key is present
	 */
	public boolean contains(String key) {
		return attributes.containsKey(key);
	}

	/**
	 * @return the attribute, or null when absent
	 */
	public String getString(String key) {
		return attributes.get(key);
	}

	/**
	 * @return TRUE for "true" (any case), FALSE for any other text, null when absent
	 */
	public Boolean getBoolean(String key) {
		String value = attributes.get(key);
		if (value == null) {
			return null;
		}
		// Boolean.valueOf ignores case; "1" or "yes" give FALSE, not null.
		return Boolean.valueOf(value);
	}

	/**
	 * @return the attribute as Integer, or null when absent or not a number
	 */
	public Integer getInteger(String key) {
		String value = attributes.get(key);
		if (value == null) {
			return null;
		}
		try {
			// Surrounding whitespace is allowed. "1.5", or a value outside the int range such as
			// 12345678901, gives null.
			return Integer.valueOf(value.trim());
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/**
	 * @return the attribute as Long, or null when absent or not a number
	 */
	public Long getLong(String key) {
		String value = attributes.get(key);
		if (value == null) {
			return null;
		}
		try {
			return Long.valueOf(value.trim());
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/**
	 * @return the attribute as Float, or null when absent or not a number
	 */
	public Float getFloat(String key) {
		String value = attributes.get(key);
		if (value == null) {
			return null;
		}
		try {
			// Float.valueOf, like Double.valueOf below, also accepts "NaN", "Infinity" and a
			// trailing f or d.
			return Float.valueOf(value.trim());
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/**
	 * @return the attribute as Double, or null when absent or not a number
	 */
	public Double getDouble(String key) {
		String value = attributes.get(key);
		if (value == null) {
			return null;
		}
		try {
			return Double.valueOf(value.trim());
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/**
	 * Sets the attribute; a null value removes it.
	 */
	public void putString(String key, String value) {
		// This keeps the map free of null values, which toElement relies on.
		if (value == null) {
			attributes.remove(key);
		} else {
			attributes.put(key, value);
		}
	}

	public void putBoolean(String key, Boolean value) {
		// A null Boolean removes the key, as putString does.
		putString(key, value == null ? null : value.toString());
	}

	public void putInteger(String key, int value) {
		putString(key, String.valueOf(value));
	}

	public void putLong(String key, long value) {
		putString(key, String.valueOf(value));
	}

	public void putFloat(String key, float value) {
		// Very large or small values come out in exponent form, such as "1.0E10", which getFloat
		// reads back.
		putString(key, String.valueOf(value));
	}

	public void putDouble(String key, double value) {
		putString(key, String.valueOf(value));
	}
}
