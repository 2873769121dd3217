/*
 * Lazily loads and caches, in static fields, everything derived from the messageResource extension
 * point: the contributing resources, the key-to-message documents unmarshalled from them, the
 * id-to-body Properties and the key-to-id map. Each public getter builds its cache on the first
 * call and returns the cached data on later calls. Both getters depend on getKeyToMessages, which
 * in turn triggers the one-time extension parse.
 */
package com.velrator.cg.core.internal.service.message;

import com.velrator.cg.core.CoreUtility;
import com.velrator.cg.core.internal.service.message.keytomessage.KeyToMessage;
import com.sun.xml.bind.v2.ContextFactory;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.Platform;

/**
 * This service is for provide all message resource to eclipse environment.
 */
public class MessageResourceService
{
    private MessageResourceService()
    {
    }

    /**
     * All four caches start null and stay null until their builder first runs; nothing resets
     * them, so contributions that appear later are not picked up.
     */
    private static List<MessageResource> messageResources;
    private static List<KeyToMessage> keyToMessages;
    private static Map<String, String> keyToIdMap;
    private static Properties properties;

    // Extension point of messageResource
    private static final String EXTENSIONPOINT_MESSAGE_RESOURCE = "messageResource"; //$NON-NLS-1$

    /**
     * Parse messageResource extension point.
     */
    private static void parseResourceExtension()
    {
        // The extension point is parsed only once
        if (messageResources != null)
        {
            return;
        }

        messageResources = new ArrayList<>();

        IExtension[] extensions = Platform.getExtensionRegistry().getExtensionPoint("com.velrator.cg.core", EXTENSIONPOINT_MESSAGE_RESOURCE)
                .getExtensions();

        for (IExtension extension : extensions)
        {
            for (IConfigurationElement element : extension.getConfigurationElements())
            {
                MessageResource resource = new MessageResource(element);
                messageResources.add(resource);
            }
        }
    }

    /**
     * @return all {@link MessageResource}
     */
    private static List<MessageResource> getMessageResources()
    {
        // return immutable list
        parseResourceExtension();
        return Collections.unmodifiableList(messageResources);
    }

    /**
     * @return all {@link KeyToMessage}
     */
    private static List<KeyToMessage> getKeyToMessages()
    {

        if (keyToMessages != null)
        {
            return keyToMessages;
        }

        keyToMessages = new ArrayList<>();

        for (MessageResource messageResource : getMessageResources())
        {
            try
            {
                // A JAXB context bound to the keytomessage package is built for each resource with
                // this bundle's class loader; a resource that fails to unmarshal is logged and
                // skipped, so the list holds only documents that parsed.
                JAXBContext jaxbContext = ContextFactory.createContext("com.velrator.cg.core.internal.service.message.keytomessage", //$NON-NLS-1$
                        CoreUtility.class.getClassLoader(), null);
                Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
                InputStream inputStream = messageResource.getKeyToMessageInputStream();
                KeyToMessage keyToMessage = (KeyToMessage) unmarshaller.unmarshal(inputStream);
                keyToMessages.add(keyToMessage);
            }
            catch (JAXBException e)
            {
                CoreUtility.logException(MessageResourceService.class, "Fail to load key to message resource", e);
            }
        }

        // Later calls return the cached list with the same contents and do not unmarshal again.
        return Collections.unmodifiableList(keyToMessages);
    }

    public static Properties getIdtoBodyMap()
    {
        if (properties != null)
        {
            return properties;
        }

        // The cache is assigned before it is filled, so it exists even when no resource yields a
        // properties file, in which case it stays empty.
        properties = new Properties();
        // Create the language using all parsed messages
        MessageLanguageService.createMessageLanguage(properties, getKeyToMessages());
        return properties;
    }

    /**
     * @return map from message key to message id
     */
    public static Map<String, String> getKeyToIdMap()
    {
        if (keyToIdMap != null)
        {
            return keyToIdMap;
        }

        keyToIdMap = new HashMap<>();

        for (KeyToMessage keyToMessage : getKeyToMessages())
        {
            for (KeyToMessage.Data data : keyToMessage.getData())
            {
                // The first key wins: when two resources map the same key, the id from the
                // resource listed earlier is kept, e.g. key K with ids A and then B maps to A.
                if (!keyToIdMap.containsKey(data.getKey()))
                {
                    keyToIdMap.put(data.getKey(), data.getId());
                }
            }

        }

        return Collections.unmodifiableMap(keyToIdMap);
    }
}
