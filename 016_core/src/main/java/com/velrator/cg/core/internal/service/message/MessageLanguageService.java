/*
 * Builds the message-id to body table by choosing, for each key-to-message resource, the most
 * specific locale variant of its properties file that the contributing plugin contains.
 * buildVariants produces the candidate paths and getProperties tries to open and load one of them.
 * createMessageLanguage then merges the first candidate that loads into the caller's Properties.
 */
package com.velrator.cg.core.internal.service.message;

import com.velrator.cg.core.CoreUtility;
import com.velrator.cg.core.internal.service.message.keytomessage.KeyToMessage;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

public class MessageLanguageService
{
    private MessageLanguageService()
    {
    }

    public static void createMessageLanguage(Properties idToBodyMap, List<KeyToMessage> idToBodies)
    {
        for (KeyToMessage idToBody : idToBodies)
        {
            String[] candidates = buildVariants(idToBody.getProperties());
            // Candidates run from most to least specific, so for locale es_ES the es_ES file wins
            // over es and the plain file. Only one file per resource is merged, and keys already
            // put there by an earlier resource are overwritten.
            for (int i = 0; i < candidates.length; i++)
            {
                Properties properties = getProperties(idToBody, candidates[i]);

                if (properties != null)
                {
                    idToBodyMap.putAll(properties);
                    break;
                }
            }
        }
    }

    private static Properties getProperties(KeyToMessage idToBody, String candidate)
    {
        try
        {
            // A missing entry is an expected case: it returns null without logging so the caller
            // tries the next candidate, and only read errors are logged.
            if (CoreUtility.getEntry(idToBody.getPluginId(), candidate) == null)
            {
                return null;
            }

            try (InputStream inputStream = CoreUtility.getInputStream(idToBody.getPluginId(), candidate))
            {
                Properties properties = new Properties();
                properties.load(inputStream);
                return properties;
            }
        }
        catch (IOException e)
        {
            CoreUtility.logException(MessageLanguageService.class, "Fail to load messages", e);
            return null;
        }
    }

    /**
     * Locale suffixes, computed from the default locale on the first call and reused for every
     * later call, even if the default locale changes.
     */
    private static String[] nlSuffixes = null;

    private static String[] buildVariants(String base)
    {
        // Compute the list of suffixes based on the NL. The list
        // of suffixes looks like:
        // ["_es_ES_MAC.properties", "_es_ES.properties", "_es.properties", ".properties"]
        if (nlSuffixes == null)
        {
            String nl = Locale.getDefault().toString();
            List<String> result = new ArrayList<>(4);
            while (true)
            {
                result.add("_" + nl + ".properties"); // $NON-NLS-1$ //$NON-NLS-2$
                int lastSeparator = nl.lastIndexOf('_');
                if (lastSeparator == -1)
                {
                    break;
                }
                nl = nl.substring(0, lastSeparator);
            }
            result.add(".properties");
            nlSuffixes = result.toArray(new String[result.size()]);
        }

        // build the candidate paths
        base = base.replace('.', '/');
        // Dots in the base become path separators, e.g. base a.b.msg with locale en_US gives
        // a/b/msg_en_US.properties, a/b/msg_en.properties and a/b/msg.properties.
        String[] result = new String[nlSuffixes.length];
        for (int i = 0; i < result.length; i++)
        {
            result[i] = base + nlSuffixes[i];
        }
        return result;
    }

}
