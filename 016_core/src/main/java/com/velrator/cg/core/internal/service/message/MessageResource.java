package com.velrator.cg.core.internal.service.message;

import com.velrator.cg.core.CoreUtility;

import java.io.InputStream;

import org.eclipse.core.runtime.IConfigurationElement;

/**
 * A resource loaded through a message resource contribution. Each resource is
 * contributed by a plugin and supplies a list of messages.
 */
public class MessageResource
{
    /**
     * The contributor's name is used as the plugin id when the resource is read.
     */
    private IConfigurationElement element;
    private String symbolicName;

    private static final String KEY_TO_MESSAGE = "keytomessageresource";

    public MessageResource(IConfigurationElement element)
    {
        this.element = element;
    }

    public String getSymbolicName()
    {
        return element.getContributor().getName();
    }

    public InputStream getKeyToMessageInputStream()
    {
        // Caches the name in a field, though the method reads only its local use of it.
        symbolicName = element.getContributor().getName();
        String keytomessageresourcePath = element.getAttribute(KEY_TO_MESSAGE);
        // The caller owns the returned stream and must close it.
        return CoreUtility.getInputStream(symbolicName, keytomessageresourcePath);
    }

}
