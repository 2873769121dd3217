/*
 * Sends messages and builds error text on top of the cached tables in MessageResourceService. Each
 * sendMessage overload wraps its input in a message piece, passes it to the Syn process event's
 * sendEvent and then to the Asyn progress event's postEvent. Error lookups fetch an id by message
 * key and a body stored under the same key, then fill numbered braces in the body from the
 * caller's array. getErrorMessage joins the id and the body with a colon.
 */
package com.velrator.cg.core.internal.service.message;

import com.velrator.cg.core.CoreUtility;
import com.velrator.cg.core.service.message.AbstractMessagePieceBase;
import com.velrator.cg.core.service.message.CoreMessagePieceBaseType;
import com.velrator.cg.core.service.message.IMessageService;
import com.velrator.cg.core.service.message.MessagePieceProcess;
import com.velrator.cg.core.service.message.event.AsynSendProgressMessageEvent;
import com.velrator.cg.core.service.message.event.SynSendProcessMessageEvent;

import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.osgi.service.component.annotations.Component;

/**
 * This class sends messages and builds error messages.
 */
@Component
public class MessageService implements IMessageService
{
    // Regular expression to match {...}
    private static String regex = "\\{[^}]*\\}"; //$NON-NLS-1$
    // Regular expression to match a number
    private static String regexInt = "(\\d+)"; //$NON-NLS-1$

    /*
     * (non-Javadoc)
     * @see
     * com.velrator.cg.core.service.message.IMessageService#sendMessage(java.lang.
     * String)
     */
    @Override
    public void sendMessage(String message)
    {
        MessagePieceProcess messagePieceProcess = new MessagePieceProcess(message);
        SynSendProcessMessageEvent.sendEvent(messagePieceProcess);
        AsynSendProgressMessageEvent.postEvent(messagePieceProcess);
    }

    @Override
    public void sendMessage(String message, int linkOffset, int linkLength, String filePath)
    {
        MessagePieceProcess messagePieceProcess = new MessagePieceProcess(message, linkOffset, linkLength, filePath);
        SynSendProcessMessageEvent.sendEvent(messagePieceProcess);
        AsynSendProgressMessageEvent.postEvent(messagePieceProcess);
    }

    @Override
    public void sendMessage(String message, List<Integer> linkOffsets, List<Integer> linkLengths, List<String> filePaths)
    {
        MessagePieceProcess messagePieceProcess = new MessagePieceProcess(message, linkOffsets, linkLengths, filePaths);
        SynSendProcessMessageEvent.sendEvent(messagePieceProcess);
        AsynSendProgressMessageEvent.postEvent(messagePieceProcess);
    }

    @Override
    public String getErrorId(String messagekey)
    {
        // Null means no key-to-message resource defines this key.
        Map<String, String> keyToIdMap = MessageResourceService.getKeyToIdMap();
        if (keyToIdMap.containsKey(messagekey))
        {
            return keyToIdMap.get(messagekey);
        }
        else
        {
            return null;
        }
    }

    @Override
    public String getErrorBody(String messagekey, String[] replace)
    {
        Properties idToBodyMap = MessageResourceService.getIdtoBodyMap();
        if (idToBodyMap.containsKey(messagekey))
        {
            String str = idToBodyMap.getProperty(messagekey);
            // With no replacements the body is returned as stored, braces included.
            if (replace == null || replace.length == 0)
            {
                return str;
            }
            else
            {
                return replaceMessageBoday(str, replace);
            }
        }
        else
        {
            return null;
        }
    }

    /**
     * Replace into message body.
     *
     * @param messageBoday
     * @param replace
     * @return message body
     */
    private String replaceMessageBoday(String messageBoday, String[] replace)
    {
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(messageBoday);
        // The matcher walks the original body, not the updated string, so replacement text that
        // contains braces is never expanded again.
        while (m.find())
        {

            String temp = m.group();
            Pattern p_temp = Pattern.compile(regexInt);
            Matcher m_temp = p_temp.matcher(temp);
            // Every digit run inside a brace group is tried, but the first one in range replaces
            // the whole group, so {1,0} with replacements [a,b] becomes b; later runs find nothing
            // left to replace.
            while (m_temp.find())
            {
                String indexStr = m_temp.group();
                try
                {
                    int index = Integer.parseInt(indexStr);
                    // An out-of-range index leaves the placeholder as it is, e.g. {3} with two
                    // replacements stays {3}.
                    if (index < 0 || index >= replace.length)
                    {
                        continue;
                    }
                    // String.replace swaps every copy of the group, so Value {0} then {0} with [x]
                    // becomes Value x then x.
                    messageBoday = messageBoday.replace(temp, replace[index]);
                }
                catch (Exception e)
                {
                    // A digit run too long for an int throws here; it is logged and that group
                    // stays unchanged.
                    CoreUtility.logException(getClass(), "Fail to replace message body", e); //$NON-NLS-1$
                }

            }
        }
        return messageBoday;
    }

    @Override
    public String getErrorMessage(String messageKey, String[] replace)
    {
        String id = getErrorId(messageKey);
        if (id == null)
        {
            return null;
        }
        String body = getErrorBody(messageKey, replace);
        if (body == null)
        {
            return null;
        }

        // Example: id E1 and body Disk full give E1: Disk full; a missing id or body gives null
        // instead.
        return id + ": " + body; //$NON-NLS-1$
    }

    @Override
    public void sendMessage(AbstractMessagePieceBase messagePiece)
    {
        // Only NOTICE and PROCESS pieces are dispatched; pieces of any other type are dropped
        // without notice.
        switch (messagePiece.getCoreMessagePieceBaseType())
        {
        case NOTICE:
        case PROCESS:
            SynSendProcessMessageEvent.sendEvent(messagePiece);
            AsynSendProgressMessageEvent.postEvent(messagePiece);
            break;
        default:
            break;
        }

    }

}
