// Stand-in for org.eclipse.swt.ole.win32.OleFrame of the Windows SWT fragment: the composite that
// holds OLE sites, which fill it.
package org.eclipse.swt.ole.win32;

import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;

public final class OleFrame extends Composite {
	public OleFrame(Composite parent, int style) {
		super(parent, style);
		setLayout(new FillLayout());
	}
}
