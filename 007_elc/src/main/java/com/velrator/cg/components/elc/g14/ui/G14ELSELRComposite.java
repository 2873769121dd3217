/*
 * Sizes one G14 link row from the rendered width of the lengthUnit text, so the check box and the
 * event source combo scale with the font.
 */
package com.velrator.cg.components.elc.g14.ui;

import com.velrator.cg.components.elc.ip1.ui.ELSELRComposite;
import com.velrator.cg.components.elc.ip1.ui.Messages;

import java.util.Locale;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

public class G14ELSELRComposite extends ELSELRComposite {
    
    public G14ELSELRComposite(Composite parent, int style) {
        super(parent, style);
        
        // The GC measures text on the parent and is disposed as soon as the width is known, since
        // it holds a native resource.
        GC gc = new GC(parent);
        boolean isJa = Locale.getDefault().getLanguage().equals(new Locale("ja").getLanguage());
        // The divisor is 60.00 for Japanese and 61.00 otherwise. For example, a 122 px extent in
        // English gives zoom 2.0, cmbWidth ceil(12.0) = 12 and firstColWidth 840, which both
        // widgets below use as their width hint.
        double zoomFactor = gc.textExtent(Messages.lengthUnit).x / (isJa ? 60.00 : 61.00);
        cmbWidth = (int)Math.ceil(6 * zoomFactor);							// Adjust the length of the combo
        gc.dispose();
        
        //Re-locate the combo position.
        firstColWidth = cmbWidth * 70;
        
    	GridData gdbtnUsed = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
    	gdbtnUsed.widthHint = firstColWidth;
    	btnUsed.setLayoutData(gdbtnUsed);
    	
        GridData gdcmbEventSource = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gdcmbEventSource.horizontalIndent = 10;
        gdcmbEventSource.widthHint = firstColWidth;
        cmbEventSource.setLayoutData(gdcmbEventSource);

    }
}
