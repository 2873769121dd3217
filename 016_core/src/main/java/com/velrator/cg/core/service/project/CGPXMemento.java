package com.velrator.cg.core.service.project;

import com.velrator.cg.core.service.serialize.Memento;

/**
 * The root memento of a .cgpx file, read without loading the project:
 * {@code <cg><general><board><platform id=chip/></board><configuration active="true"><toolchain id=compiler/>}.
 */
public class CGPXMemento {

	private final Memento memento;

	public CGPXMemento(Memento memento) {
		// A null memento makes both getters throw NullPointerException.
		this.memento = memento;
	}

	public Memento getMemento() {
		return memento;
	}

	/**
	 * @return the id of general/board/platform, or null
	 */
	public String getChipId() {
		// Any missing level gives null rather than an exception.
		Memento general = memento.getChild("general"); //$NON-NLS-1$
		if (general == null) {
			return null;
		}
		Memento board = general.getChild("board"); //$NON-NLS-1$
		if (board == null) {
			return null;
		}
		Memento platform = board.getChild("platform"); //$NON-NLS-1$
		return platform == null ? null : platform.getId();
	}

	/**
	 * @return the toolchain id of the active configuration (the first one when none is marked
	 *         active), or null
	 */
	public String getCompilerId() {
		Memento general = memento.getChild("general"); //$NON-NLS-1$
		if (general == null) {
			return null;
		}
		// With two configurations where only the second is active, the second's toolchain id is
		// returned.
		Memento configuration = general.getChild("configuration", "active", "true"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		if (configuration == null) {
			configuration = general.getChild("configuration"); //$NON-NLS-1$
		}
		if (configuration == null) {
			return null;
		}
		Memento toolchain = configuration.getChild("toolchain"); //$NON-NLS-1$
		return toolchain == null ? null : toolchain.getId();
	}
}
