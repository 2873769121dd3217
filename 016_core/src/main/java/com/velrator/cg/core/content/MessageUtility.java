/*
 * Sends status messages for a generation run through IMessageService: the start, the end with the
 * output folder, a conflict notice, and one line per overwritten file. Each helper wraps its work
 * in an anonymous ServiceWriter. That writer's operation looks up text by message key through
 * getErrorMessage and sends it, and run carries the work out. Messages that name a path also pass
 * where that path sits in the text and a target path for it.
 */
package com.velrator.cg.core.content;

import com.velrator.cg.core.service.message.IMessageService;
import com.velrator.cg.core.service.message.NoticeMessagePieceProcess;
import com.velrator.cg.core.utility.ServiceWriter;

import org.eclipse.core.runtime.IPath;

public class MessageUtility {
    /**
     * Private, so the class is used only through its static helpers.
     */
    private MessageUtility() {

    }

    public static void sendGeneratingMessage(IGenerationSetting generationSetting) {
        String messageKey = "Generating";
        ServiceWriter<IMessageService> sendMessage = new ServiceWriter<IMessageService>(
                IMessageService.class) {

            @Override
            protected void operation(IMessageService service) {
                // The Generating text takes no parameters, so an empty array is passed.
                String[] parameters = new String[] {};
                service.sendMessage(service.getErrorMessage(messageKey, parameters));
            }
        };
        sendMessage.run();
    }

    public static void sendGeneratedMessage(IGenerationSetting generationSetting) {
        String messageKey = "Generated";
        ServiceWriter<IMessageService> sendMessage = new ServiceWriter<IMessageService>(
                IMessageService.class) {

            @Override
            protected void operation(IMessageService service) {
                String[] parameters = new String[1];
                // If the output folder exists, its path goes in after a colon, and its start and
                // length are sent along with it. For example, /tmp/out gives the parameter
                // :/tmp/out and a span of length 8 starting at indexOf("/tmp/out"). Otherwise the
                // parameter is empty and the message names no path.
                if (generationSetting.getGeneratePath().toFile().exists()) {
                    String pathInfo = generationSetting.getGeneratePath().toOSString();
                    parameters[0] = ":" + pathInfo;
                    String message = service.getErrorMessage(messageKey, parameters);
                    service.sendMessage(message, message.indexOf(pathInfo), pathInfo.length(),
                            pathInfo);
                } else {
                    parameters[0] = "";
                    String message = service.getErrorMessage(messageKey, parameters);
                    service.sendMessage(message);
                }
            }
        };
        sendMessage.run();
    }

    public static void sendConflictedMessage(IGenerationSetting generationSetting,
            FileCollection fileCollection) {
        boolean hasConfliction = false;
        // The loop checks every file without stopping early. The notice goes out only if some file
        // both conflicts and was overwritten, so an empty collection sends nothing.
        for (IFile file : fileCollection.getFiles()) {
            if (file.hasConfliction() && file.isOverwrited()) {
                hasConfliction = true;
            }
        }
        if (!hasConfliction) {
            return;
        }
        String messageKey = "FilesConflicted";
        ServiceWriter<IMessageService> sendMessage = new ServiceWriter<IMessageService>(
                IMessageService.class) {

            @Override
            protected void operation(IMessageService service) {
                String[] parameters = new String[] {};
                String message = service.getErrorMessage(messageKey, parameters);
                service.sendMessage(new NoticeMessagePieceProcess(message));
            }
        };
        sendMessage.run();
    }

    public static void sendFileGeneratedMessage(IGenerationSetting generationSetting,
            IFile file) {
        // Nothing is reported for a null file or for one that was not overwritten.
        if (file == null || !file.isOverwrited()) {
            return;
        }
        IPath generatePath = file.getGeneratePath();
        IPath rootPath = generationSetting.getProjectPath();
        // The path shown is relative to the project root, with the name and extension added. For
        // example, root /ws/p, folder /ws/p/gen, name a and extension c give gen/a.c, and
        // appending that to the root again gives the link target.
        IPath relativePath = generatePath.makeRelativeTo(rootPath);
        relativePath = relativePath.append(file.getFileName());
        relativePath = relativePath.addFileExtension(file.getFileExtend());
        String[] parameters = new String[1];
        parameters[0] = relativePath.toOSString();

        ServiceWriter<IMessageService> sendFileGeneratedMessage = new ServiceWriter<IMessageService>(
                IMessageService.class) {

            @Override
            protected void operation(IMessageService service) {
                String message = service.getErrorMessage("FileGenerated", parameters);
                // Conflicting files go out as notice pieces; both branches link the same span to
                // the same absolute path.
                if (file.hasConfliction()) {
                    service.sendMessage(new NoticeMessagePieceProcess(message,
                            message.indexOf(parameters[0]), parameters[0].length(),
                            rootPath.append(parameters[0]).toString()));
                } else {
                    service.sendMessage(message, message.indexOf(parameters[0]),
                            parameters[0].length(), rootPath.append(parameters[0]).toString());
                }

            }
        };
        sendFileGeneratedMessage.run();
    }
}
