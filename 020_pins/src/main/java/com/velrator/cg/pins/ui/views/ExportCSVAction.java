/*
 * Implements the view's toolbar export, which saves the shown pin data as a CSV file. run takes
 * the allocator from DeviceListView, asks for a target path in a save dialog opened at the project
 * folder, and passes it to csvFileWriter. csvFileWriter chooses the stream encoding and, from the
 * view's active tab, either the function writer or the number writer. Each writer opens the file,
 * writes a byte-order mark if required, then a header line and one line per model. Finally it
 * reports the path on the console. Write failures are logged inside the writers rather than passed
 * back to the caller.
 */
package com.velrator.cg.pins.ui.views;

import com.velrator.cg.core.service.project.EncodeType;
import com.velrator.cg.pins.PinsUtility;
import com.velrator.cg.pins.allocator.IPinAllocator;
import com.velrator.cg.pins.model.info.component.HwCategory;
import com.velrator.cg.pins.model.info.pin.FunInfoBase;
import com.velrator.cg.pins.model.info.pin.PinInfoBase;
import com.velrator.cg.pins.ui.international.Messages;
import com.velrator.cg.pins.ui.pinmodel.PinFunctionModel;
import com.velrator.cg.pins.ui.pinmodel.PinNumberModel;
import com.velrator.cg.pins.ui.viewmodel.PinFunctionDataModel;
import com.velrator.cg.pins.ui.viewmodel.PinNumberDataModel;
import com.velrator.cg.pins.util.ViewsUtility;

import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.jface.action.Action;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;

/**
 * Class of Export CSV action
 */
public class ExportCSVAction extends Action {
    
    
    /** Constant ID - comma delimiter. */
    private static final String COMMA_DELIMITER = ",";
    
    /** Constant ID - new line. */
    private static final String NEW_LINE_SEPARATOR = "\n";
    
    /** Constant ID - file header. */
    private static final String FILE_HEADER = Messages.Pins_Peripheral + "," + Messages.Pins_PinFunction + "," + 
        Messages.Pins_AvailableAssignment + "," + Messages.Pins_PinNumber + "," + 
        Messages.Pins_PinDirection + "," + Messages.Pins_Remarks + "," + 
        Messages.Pins_Comments;
    
    /** Instance of DeviceListView */
    private DeviceListView deviceListView;
    
    /** ViewsUtility to execute message and log */
    private ViewsUtility viewsUtility;
    
    /** Logger to print message */
    private Logger logger;
    
    /**
     * Constructor of ExportCSVAction
     * 
     * @param deviceListView - instance of DeviceListView
     */
    public ExportCSVAction(DeviceListView deviceListView) {
        
        // The logger records only a cancelled dialog; write errors go through
        // PinsUtility.logException.
        logger = Logger.getLogger(ExportCSVAction.class.getName());
        this.deviceListView = deviceListView;
        this.viewsUtility = new ViewsUtility();
        // The icon is loaded from the pins plug-in's resources.
        this.setImageDescriptor(
            PinsUtility.getImageDescriptor("resources/icons/Icon_SaveDeviceListView.png"));
        this.setText("Save Device List View");
        
    }
    
    @SuppressWarnings("restriction")
    @Override
    public void run() {
        // The allocator is the one DeviceListView received from its latest showPin.
        IPinAllocator allocator = this.deviceListView.getPinAllocator();
        // Display.getCurrent() has an active shell only on the UI thread, which is where toolbar
        // actions run.
        FileDialog fd = new FileDialog(Display.getCurrent().getActiveShell(), 
            org.eclipse.swt.SWT.SAVE);
        // The second pattern lets the user pick files with any extension.
        String[] filterExt = { "*.csv", "*.*" };
        fd.setFilterExtensions(filterExt);
        // The dialog opens in the project's folder.
        fd.setFilterPath(allocator.getProjectPath());
        // FileDialog.open returns the chosen path, or null when the user cancels.
        String selected = fd.open();
        if (selected == null) {
            logger.log(Level.INFO, "CSV dialog cancelled");
            return;
        }
        try {
            // Each writer catches and logs its own IOException; this catch logs anything that
            // still reaches run.
            csvFileWriter(allocator, selected);
        } catch (IOException e) {
            PinsUtility.logException("File dialog disabled",e);
        }
    }
    
    /**
     * Write in CSV file
     * 
     * @param allocator - instance of IPinAllocator
     * @param fileName - csv file path
     * @throws IOException if write throws an error
     */
    private void csvFileWriter(IPinAllocator allocator, String fileName) throws IOException{
        // encodeType decides whether a BOM is written, while encodeID is the charset name given to
        // the stream.
        String encodeType = "UTF-8-BOM";
        String encodeID = encodeType;
        // When the literal equals the UTF8BOM key, the stream uses the plain UTF8 key, while
        // encodeType keeps the BOM key so the writer adds the mark itself.
        if (encodeType.equals(EncodeType.UTF8BOM.getKey())) {
            encodeID = EncodeType.UTF8.getKey();
        }
        
        // Only a tab reported as Messages.Pins_PinFunction selects the function export; every
        // other result, including the number tab, selects the number export.
        if (this.deviceListView.getActivePage().equals(Messages.Pins_PinFunction)) {
            writerPinFunctionCsvContents(allocator, encodeID, encodeType, fileName);
        } else {
            writerPinNumberCsvContents(allocator, encodeID, encodeType, fileName);
        }    
    }

    /**
     * Write in CSV file on Pin function contents
     * 
     * @param allocator - instance of IPinAllocator
     * @param encodeID - id of encode coding
     * @param encodeType - coding of encode type
     * @param fileName - csv file path
     */
    private void writerPinFunctionCsvContents(IPinAllocator allocator, String encodeID,
        String encodeType, String fileName) {
        // FileOutputStream replaces any existing file. An unknown charset name throws
        // UnsupportedEncodingException, an IOException caught below, and try-with-resources closes
        // the writer on every path.
        try (Writer fileWriter = new BufferedWriter(
            new OutputStreamWriter(new FileOutputStream(fileName), encodeID))) {
            // Written first, this char encodes to the byte-order mark at the start of the file.
            if (encodeType.equals(EncodeType.UTF8BOM.getKey())) {
                fileWriter.append(EncodeUtility.BOM_CHAR);
            }
            
            // The header has seven columns, matching the seven fields of each row; the third
            // column holds model.getPinName().
            fileWriter.append(FILE_HEADER);
            fileWriter.append(NEW_LINE_SEPARATOR);
            // The data model maps each function name to its PinFunctionModel, which supplies the
            // row values.
            PinFunctionDataModel pindataModel = new PinFunctionDataModel(allocator);
            // Rows are grouped by category order: for categories [A, B], a function on peripheral
            // B is written after one on A. A function whose peripheral matches no category name is
            // never written.
            for (int i = 0 ; i < allocator.getHWResourceTree().getCategories().size() ; i++) {
                String peripherinHw = 
                    ((HwCategory) allocator.getHWResourceTree().getCategories().get(i)).getName();
                for (String func : allocator.getModelInfo().getFunInfoNameMap().keySet()) {
                    // Null map entries are skipped before their peripheral is read.
                    if (allocator.getModelInfo().getFunInfoNameMap().get(func) != null) {
                        String peripheral = 
                            ((FunInfoBase) allocator.getModelInfo().getFunInfoNameMap().get(func)).getPeripheral();
                        // A function without a view model has no row, even when its peripheral
                        // matches.
                        PinFunctionModel model = 
                            (PinFunctionModel)pindataModel.getPinFunctionModelMap().get(func);
                        if (peripherinHw.equals(peripheral)) {
                            if (model != null) {
                                fileWriter.append(peripheral);
                                fileWriter.append(COMMA_DELIMITER);
                                fileWriter.append(model.getPinFunction());
                                fileWriter.append(COMMA_DELIMITER);
                                fileWriter.append(model.getPinName());
                                fileWriter.append(COMMA_DELIMITER);
                                fileWriter.append(model.getPinNumber());
                                fileWriter.append(COMMA_DELIMITER);
                                fileWriter.append(model.getPinDirection());
                                fileWriter.append(COMMA_DELIMITER);
                                fileWriter.append(model.getPinRemarks());
                                fileWriter.append(COMMA_DELIMITER);
                                // An empty comment stays as an empty string, so the field is
                                // written as two quotes.
                                String comments = "";
                                if (!model.getComments().isEmpty()) {
                                    comments = model.getComments();
                                }
                                // Only the comment field is quoted, so commas inside a comment
                                // stay in one field; the other fields are written as they are.
                                fileWriter.append("\"" + comments + "\"");
                                fileWriter.append(NEW_LINE_SEPARATOR);
                            }
                        }
                    }
                }
            }
            
            // The text is the localized success key, a colon, the created message, a platform line
            // break from %n, a space and Pins_MessageSpace; the file name is appended when sent.
            String msg = String.format("%s: %s%n %s", 
                allocator.getModelInfo().getKey("Pins_SaveCSVSucceed"), 
                Messages.Pins_ListViewCsvCreated, Messages.Pins_MessageSpace);
            // msg.length() is the offset where the file name starts within the sent text, and
            // fileName.length() is its length.
            viewsUtility.getConsoleUtility().sendMessage(msg + fileName, 
                msg.length(), fileName.length(), fileName);
    
            fileWriter.flush();
        } catch (IOException e) {
            PinsUtility.logException("Fail to create fileWriter",e);
        }
    }

    /**
     * Write in CSV file on Pin number contents
     * 
     * @param allocator - instance of IPinAllocator
     * @param encodeID - id of encode coding
     * @param encodeType - coding of encode type
     * @param fileName - csv file path
     * @throws IOException if write throws error
     */
    private void writerPinNumberCsvContents(IPinAllocator allocator, String encodeID,
        String encodeType, String fileName) throws IOException {
        // This opens the file, encodes it and closes it in the same way as the function export.
        try (Writer fileWriter = new BufferedWriter(
            new OutputStreamWriter(new FileOutputStream(fileName), encodeID))) {
            if (encodeType.equals(EncodeType.UTF8BOM.getKey())) {
                fileWriter.append(EncodeUtility.BOM_CHAR);
            }
            
            // The number data model maps pin numbers to PinNumberModel rows.
            PinNumberDataModel pinNumberDataModel = new PinNumberDataModel(allocator);
            // This header has six columns and no peripheral column, unlike the function export.
            fileWriter.append(Messages.Pins_PinNumber);
            fileWriter.append(COMMA_DELIMITER);
            fileWriter.append(Messages.Pins_PinName);
            fileWriter.append(COMMA_DELIMITER);
            fileWriter.append(Messages.Pins_PinFunction);
            fileWriter.append(COMMA_DELIMITER);
            fileWriter.append(Messages.Pins_PinDirection);
            fileWriter.append(COMMA_DELIMITER);
            fileWriter.append(Messages.Pins_Remarks);
            fileWriter.append(COMMA_DELIMITER);
            fileWriter.append(Messages.Pins_Comments);
            fileWriter.append(NEW_LINE_SEPARATOR);
            
            // Rows follow the order of the pin info map; the number models are keyed by pin
            // number, and pins without a number model are skipped.
            for (PinInfoBase pin : allocator.getModelInfo().getPinInfoIdMap().values()) {
                // A pin info is matched to its row through its pin number.
                PinNumberModel model = 
                    pinNumberDataModel.getPinNumberMap().get(pin.getPinNum());
                if (model != null) {
                    fileWriter.append(model.getPinNumber());
                    fileWriter.append(COMMA_DELIMITER);
                    fileWriter.append(model.getPinName());
                    fileWriter.append(COMMA_DELIMITER);
                    fileWriter.append(model.getPinFunction());
                    fileWriter.append(COMMA_DELIMITER);
                    fileWriter.append(model.getPinDirection());
                    fileWriter.append(COMMA_DELIMITER);
                    fileWriter.append(model.getPinRemarks());
                    fileWriter.append(COMMA_DELIMITER);
                    // An empty comment is written as two quotes, and only this field is quoted.
                    String comments = "";
                    if (!model.getComments().isEmpty()) {
                        comments = model.getComments();
                    }
                    fileWriter.append("\"" + comments + "\"");
                    fileWriter.append(NEW_LINE_SEPARATOR);
                }
            }
            // The success message is built and sent in the same way as the function export;
            // closing the writer flushes the data.
            String msg = String.format("%s: %s%n %s", 
                allocator.getModelInfo().getKey("Pins_SaveCSVSucceed"), 
                Messages.Pins_ListViewCsvCreated, Messages.Pins_MessageSpace);
            viewsUtility.getConsoleUtility().sendMessage(msg + fileName, 
                msg.length(), fileName.length(), fileName);
        } catch (IOException e) {
            PinsUtility.logException("Fail to create fileWriter",e);
        }
    }
}
