// Part of the stand-in for the outside code generator server (a .NET program reached over COM on
// Windows): its four panels (ActiveX controls on Windows) that the bridge hosts in OLE control
// sites: the module panel (the active module, with its use), the code panel (the text of the active
// item's generated file), the pin view from the top (the device with the pins in use) and the pin
// list. Each paints the active item of its kind plainly; each public method is a dispatch member the
// bridge calls.
package org.eclipse.swt.win32.standin.server;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

final class Panel {
	static final int MODULE = 0;
	static final int CODE = 1;
	static final int PIN_TOP = 2;
	static final int PIN_LIST = 3;

	private static final List<Panel> panels = new CopyOnWriteArrayList<>();

	private final int kind;
	private Project.Item item;
	private Composite site;
	private Label title;
	private Button use;
	private Text code;
	private Canvas pins;
	private Table list;

	Panel(int kind) {
		this.kind = kind;
		panels.add(this);
	}

	public Project.Item ActiveProjectItem() {
		return item;
	}

	/** A module's settings go to the model as they change: there is nothing left to save. */
	public void SaveModule() {
	}

	public void AddDirtyChangedHandler(long handler) {
		Server.dirtyHandlers.add(handler);
	}

	private boolean accepts(Project.Item candidate) {
		switch (kind) {
		case MODULE:
			return "Modules".equals(candidate.type) || "Module".equals(candidate.type); //$NON-NLS-1$ //$NON-NLS-2$
		case CODE:
			return candidate.type.contains("File"); //$NON-NLS-1$
		case PIN_TOP:
			return "DeviceTopView".equals(candidate.type) || "PinView".equals(candidate.type); //$NON-NLS-1$ //$NON-NLS-2$
		default:
			return "DeviceListView".equals(candidate.type); //$NON-NLS-1$
		}
	}

	/** The item becomes the active item of the panels of its kind. */
	static void activate(Project.Item active) {
		for (Panel panel : panels) {
			if (panel.accepts(active)) {
				panel.item = active;
				panel.paint();
			}
		}
	}

	static void repaint() {
		panels.forEach(Panel::paint);
	}

	static void closed(Project project) {
		for (Panel panel : panels) {
			if (panel.item != null && panel.item.project == project) {
				panel.item = null;
				panel.paint();
			}
		}
	}

	/** In-place activation: the panel's controls are made in the site. */
	void show(Composite composite) {
		site = composite;
		site.setLayout(new GridLayout());
		title = new Label(site, SWT.NONE);
		title.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));
		switch (kind) {
		case MODULE:
			use = new Button(site, SWT.CHECK);
			use.setText("Use this peripheral function");
			use.addListener(SWT.Selection, e -> item.setInuse(use.getSelection() ? "Used" : "Unused")); //$NON-NLS-1$ //$NON-NLS-2$
			break;
		case CODE:
			code = new Text(site, SWT.MULTI | SWT.READ_ONLY | SWT.V_SCROLL | SWT.H_SCROLL);
			code.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
			break;
		case PIN_TOP:
			pins = new Canvas(site, SWT.DOUBLE_BUFFERED);
			pins.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
			pins.addPaintListener(e -> paintDevice(e.gc, pins.getClientArea()));
			break;
		default:
			list = new Table(site, SWT.BORDER | SWT.FULL_SELECTION);
			list.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
			list.setHeaderVisible(true);
			for (String column : new String[] { "Pin", "Function" }) {
				TableColumn tableColumn = new TableColumn(list, SWT.NONE);
				tableColumn.setText(column);
				tableColumn.setWidth(160);
			}
		}
		paint();
	}

	private void paint() {
		if (site == null || site.isDisposed()) {
			return;
		}
		site.getDisplay().syncExec(() -> {
			if (site.isDisposed()) {
				return;
			}
			title.setText(item == null ? "" : item.project.name + ": " + item.name); //$NON-NLS-1$ //$NON-NLS-2$
			if (use != null) {
				use.setVisible(item != null && "Module".equals(item.type)); //$NON-NLS-1$
				use.setSelection(item != null && "Used".equals(item.inuse)); //$NON-NLS-1$
			} else if (code != null) {
				code.setText(item == null || item.file() == null ? "" : fileText(item.file())); //$NON-NLS-1$
			} else if (pins != null) {
				pins.redraw();
			} else {
				list.removeAll();
				if (item != null) {
					for (Map.Entry<String, String> pin : item.project.usedPins().entrySet()) {
						new TableItem(list, SWT.NONE).setText(new String[] { pin.getKey(), pin.getValue() });
					}
				}
			}
			site.layout(true, true);
		});
	}

	/** The generated file's text; the text it will have while it is not generated yet. */
	private static String fileText(Project.Item file) {
		Path path = file.project.srcFolder().resolve(file.name);
		try {
			if (Files.isRegularFile(path)) {
				return new String(Files.readAllBytes(path), StandardCharsets.UTF_8);
			}
		} catch (java.io.IOException e) {
			// shows the model's text instead
		}
		return file.project.text(file);
	}

	/** The device as a square with its name, the pins in use along its top edge. */
	private void paintDevice(GC gc, Rectangle area) {
		if (item == null) {
			return;
		}
		int size = Math.max(40, Math.min(area.width, area.height) - 80);
		int x = area.x + (area.width - size) / 2;
		int y = area.y + 40;
		Color body = colour(gc, item.DeviceColor());
		Color used = colour(gc, item.UsedPinsColor());
		gc.setBackground(body);
		gc.fillRectangle(x, y, size, size);
		gc.drawRectangle(x, y, size, size);
		gc.drawText(item.project.device, x + 10, y + size / 2, true);
		int pin = 0;
		gc.setBackground(used);
		for (String name : item.project.usedPins().keySet()) {
			int px = x + 10 + pin * 60;
			gc.fillRectangle(px, y - 12, 10, 12);
			gc.drawText(name, px, y - 30, true);
			pin++;
		}
		body.dispose();
		used.dispose();
	}

	/** A Windows COLORREF (0x00BBGGRR) as an SWT colour. */
	private static Color colour(GC gc, int colorref) {
		return new Color(gc.getDevice(), colorref & 0xFF, (colorref >> 8) & 0xFF, (colorref >> 16) & 0xFF);
	}
}
