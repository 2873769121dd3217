/*
 * FreeMarker TemplateLoader that reads templates as class-path resources of a given class under a
 * fixed prefix. findTemplateSource only checks that the resource exists and returns the joined
 * path string as the source. getReader later reopens that path as a stream with line endings
 * converted to the host convention.
 */
package com.velrator.cg.pg.setting;

import freemarker.cache.TemplateLoader;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;

import org.apache.commons.io.input.UnixLineEndingInputStream;
import org.apache.commons.io.input.WindowsLineEndingInputStream;
import org.eclipse.core.runtime.Platform;

public class FreeMakerTemplateLoader implements TemplateLoader {
    private Class resourceLoader;
    private String path;

    public FreeMakerTemplateLoader(Class resourceLoader, String path) {
        if (resourceLoader == null) {
            throw new IllegalArgumentException("resourceLoader == null");
        }
        if (path == null) {
            throw new IllegalArgumentException("path == null");
        }

        this.resourceLoader = resourceLoader;
        this.path = canonicalizePrefix(path);
    }

    public Object findTemplateSource(String name) throws IOException {
        // The prefix already ends in a slash, so "/resources/template/" plus "a.ftl" gives
        // "/resources/template/a.ftl". A missing resource yields null, which FreeMarker treats as
        // not found.
        String fullPath = path + name;
        URL url = getEntry(resourceLoader, fullPath);
        return (url == null ? null : fullPath);
    }

    public long getLastModified(Object templateSource) {
        // -1 tells FreeMarker the modification time is unknown.
        return -1L;
    }

    public Reader getReader(Object templateSource, String encoding) throws IOException {
        InputStream stream = getInputStream(resourceLoader, (String) templateSource);
        return new InputStreamReader(stream, encoding);
    }

    public void closeTemplateSource(Object templateSource) throws IOException {

    }

    private static String canonicalizePrefix(String prefix) {
        // Backslashes become slashes and a non-empty prefix gains a trailing slash, so "\res\tpl"
        // becomes "/res/tpl/"; an empty prefix stays empty.
        String result = prefix.replace('\\', '/');

        if (result.length() > 0 && !result.endsWith("/")) {
            result += "/";
        }
        return result;
    }

    private static URL getEntry(Class resourceLoader, String path) {
        return resourceLoader.getResource(path);
    }

    private static InputStream getInputStream(Class resourceLoader, String path) throws IOException {
        InputStream result;

        // The resource is located again from the path string. Both wrapping streams get false, so
        // no line break is appended at the end of the file.
        var url = getEntry(resourceLoader, path);
        result = url.openStream();

        InputStream in;
        // normalize line endings to the host platform
        if (Platform.OS_WIN32.equals(Platform.getOS())) {
            in = new WindowsLineEndingInputStream(result, false);
        } else {
            in = new UnixLineEndingInputStream(result, false);
        }

        return new BufferedInputStream(in);
    }
}
