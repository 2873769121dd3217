// Stand-in for Eclipse CDT's org.eclipse.cdt.core (not served by Maven Central); only the members this project
// calls. Project settings are read from and written to the project's .cproject file.
package org.eclipse.cdt.internal.core.settings;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Status;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The .cproject file of a project as one shared DOM document: read when first asked for (and again
 * after the file changed on disk), written back by {@link #save(IProject)}. Both the settings model and
 * the managed-build model read and change this document.
 */
public final class CProjectFile {

	public static final String FILE_NAME = ".cproject";
	public static final String SETTINGS_MODULE = "org.eclipse.cdt.core.settings";
	public static final String BUILD_MODULE = "cdtBuildSystem";

	private static final Map<IProject, CProjectFile> FILES = new HashMap<>();

	private final Document document;
	private long stamp;

	private CProjectFile(Document document, long stamp) {
		this.document = document;
		this.stamp = stamp;
	}

	/** @return the .cproject document of the project, or null when the project has none */
	public static synchronized Document get(IProject project) {
		if (project == null || project.getLocation() == null) {
			return null;
		}
		File file = project.getLocation().append(FILE_NAME).toFile();
		if (!file.isFile()) {
			FILES.remove(project);
			return null;
		}
		CProjectFile cached = FILES.get(project);
		if (cached != null && cached.stamp == file.lastModified()) {
			return cached.document;
		}
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			Document document = factory.newDocumentBuilder().parse(file);
			FILES.put(project, new CProjectFile(document, file.lastModified()));
			return document;
		} catch (Exception e) {
			return null;
		}
	}

	/** Writes the project's document back to its .cproject file. */
	public static synchronized boolean save(IProject project) throws CoreException {
		CProjectFile cached = FILES.get(project);
		if (cached == null) {
			return false;
		}
		try {
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			transformer.setOutputProperty(OutputKeys.STANDALONE, "no");
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			transformer.transform(new DOMSource(cached.document), new StreamResult(out));
			IFile file = project.getFile(FILE_NAME);
			if (file.exists()) {
				file.setContents(new ByteArrayInputStream(out.toByteArray()), true, true, null);
			} else {
				file.create(new ByteArrayInputStream(out.toByteArray()), true, null);
			}
			IPath location = file.getLocation();
			cached.stamp = location == null ? 0 : location.toFile().lastModified();
			return true;
		} catch (CoreException e) {
			throw e;
		} catch (Exception e) {
			throw new CoreException(Status.error("Fail to write " + FILE_NAME, e));
		}
	}

	/** Child elements of parent with the tag (any tag when null). */
	public static List<Element> children(Element parent, String tag) {
		List<Element> result = new ArrayList<>();
		if (parent == null) {
			return result;
		}
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element && (tag == null || tag.equals(n.getNodeName()))) {
				result.add((Element) n);
			}
		}
		return result;
	}

	/** The first child element with the tag whose attribute has the value (any when attribute is null). */
	public static Element child(Element parent, String tag, String attribute, String value) {
		for (Element e : children(parent, tag)) {
			if (attribute == null || value.equals(e.getAttribute(attribute))) {
				return e;
			}
		}
		return null;
	}

	/** The &lt;cconfiguration&gt; elements, in file order. */
	public static List<Element> cconfigurations(Document document) {
		Element settings = child(document.getDocumentElement(), "storageModule", "moduleId", SETTINGS_MODULE);
		return children(settings, "cconfiguration");
	}

	/** The managed-build &lt;configuration&gt; element inside a &lt;cconfiguration&gt;. */
	public static Element buildConfiguration(Element cconfiguration) {
		return child(child(cconfiguration, "storageModule", "moduleId", BUILD_MODULE), "configuration", null, null);
	}

	/** The id without a trailing numeric part added for a project copy, e.g. "a.b.tool.123" gives "a.b.tool". */
	public static String baseOf(String id) {
		int dot = id.lastIndexOf('.');
		if (dot > 0 && dot < id.length() - 1 && id.substring(dot + 1).chars().allMatch(Character::isDigit)) {
			return id.substring(0, dot);
		}
		return id;
	}
}
