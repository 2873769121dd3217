// Stand-in for the host IDE maker's bundle com.velrator.cdt.build.core.codeassist: the memory layout a new RL78
// managed-build project of the host gets, the default linker script of an LLVM project and the default section
// list of a CC-RL project, for the device's ROM and RAM. The host takes the sizes from its own device files; here
// they come from the device's platform entry (extension point com.velrator.cg.core.platform).
package com.velrator.cdt.build.core.codeassist.internal.ui;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;

/** The default memory of a new RL78 project: code from 000D8H, RAM up to the general registers at FFEE0H. */
final class CodeAssistMemoryDefaults {
	private static final String PLATFORM_POINT = "com.velrator.cg.core.platform"; //$NON-NLS-1$
	/** After the vectors, CALLT table, option bytes, security ID and on-chip debug area. */
	private static final int CODE_START = 0xD8;
	/** The RAM of every RL78 device ends below FFF00H; the last 32 bytes are the general registers. */
	private static final int RAM_END = 0xFFF00;
	private static final int REGISTERS = 0x20;
	private static final int SADDR_START = 0xFFE20;

	private final int romSize;
	private final int ramSize;

	private CodeAssistMemoryDefaults(int romSize, int ramSize) {
		this.romSize = romSize;
		this.ramSize = ramSize;
	}

	/** The sizes of the device's platform entry; an unknown device gets 64 KB ROM and 4 KB RAM. */
	static CodeAssistMemoryDefaults of(String device) {
		for (IConfigurationElement element : Platform.getExtensionRegistry().getConfigurationElementsFor(PLATFORM_POINT)) {
			IConfigurationElement platform = find(element, device);
			if (platform != null) {
				return new CodeAssistMemoryDefaults(Integer.decode(platform.getAttribute("romSize")), //$NON-NLS-1$
						Integer.decode(platform.getAttribute("ramSize"))); //$NON-NLS-1$
			}
		}
		return new CodeAssistMemoryDefaults(0x10000, 0x1000);
	}

	private static IConfigurationElement find(IConfigurationElement element, String device) {
		if ("platform".equals(element.getName()) && device.equals(element.getAttribute("id"))) { //$NON-NLS-1$ //$NON-NLS-2$
			return element;
		}
		for (IConfigurationElement child : element.getChildren()) {
			IConfigurationElement found = find(child, device);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	private int ramStart() {
		return RAM_END - ramSize;
	}

	/**
	 * The linker option "section" of a CC-RL project (automatic layout off), in the section stand-in's form: each
	 * group starts at the section written "name/ADDRESS": constants and code from 000D8H, initialized and
	 * uninitialized data at the start of RAM, the saddr data from FFE20H.
	 */
	String ccrlSections() {
		return String.format(".const/%05X,.text,.RLIB,.SLIB,.textf,.constf,.data,.sdata,.dataR/%05X,.bss," //$NON-NLS-1$
				+ ".sdataR/%05X,.sbss", CODE_START, ramStart(), SADDR_START); //$NON-NLS-1$
	}

	/** The linker script of an LLVM project, with the symbols the startup code (start.S) uses. */
	String llvmLinkerScript(String device) {
		return String.join("\n", //$NON-NLS-1$
				"/* Linker script of " + device + ": the memory of the device and the default sections. */", //$NON-NLS-1$ //$NON-NLS-2$
				"MEMORY", //$NON-NLS-1$
				"{", //$NON-NLS-1$
				"\tVEC (r) : ORIGIN = 0x00000, LENGTH = 0x00004", //$NON-NLS-1$
				"\tIVEC (r) : ORIGIN = 0x00004, LENGTH = 0x000BC", //$NON-NLS-1$
				"\tOPT (r) : ORIGIN = 0x000C0, LENGTH = 0x00004", //$NON-NLS-1$
				"\tSEC_ID (r) : ORIGIN = 0x000C4, LENGTH = 0x0000A", //$NON-NLS-1$
				String.format("\tROM (rx) : ORIGIN = 0x%05X, LENGTH = 0x%05X", CODE_START, romSize - CODE_START), //$NON-NLS-1$
				String.format("\tRAM (rwx) : ORIGIN = 0x%05X, LENGTH = 0x%05X", ramStart(), ramSize - REGISTERS), //$NON-NLS-1$
				"}", //$NON-NLS-1$
				"", //$NON-NLS-1$
				"SECTIONS", //$NON-NLS-1$
				"{", //$NON-NLS-1$
				section(".vec :", "KEEP(*(.vec))", "VEC"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				section(".vects :", "KEEP(*(.vects))", "IVEC"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				section(".option_bytes :", "KEEP(*(.option_bytes))", "OPT"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				section(".security_id :", "KEEP(*(.security_id))", "SEC_ID"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				section(".text :", "*(.text)\n\t\t*(.text.*)", "ROM"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				section(".rodata :", "*(.rodata)\n\t\t*(.rodata.*)\n\t\t__romdatastart = .;", "ROM"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				section(".data : AT(__romdatastart)", "__datastart = .;\n\t\t*(.data)\n\t\t*(.data.*)", "RAM"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				"\t__romdatacopysize = SIZEOF(.data);", //$NON-NLS-1$
				section(".bss :", "__bssstart = .;\n\t\t*(.bss)\n\t\t*(.bss.*)\n\t\t*(COMMON)", "RAM"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				"\t__bsssize = SIZEOF(.bss);", //$NON-NLS-1$
				"\t__stack = ORIGIN(RAM) + LENGTH(RAM);", //$NON-NLS-1$
				"}", //$NON-NLS-1$
				""); //$NON-NLS-1$
	}

	/** An output section: its header (name, address, ":", load address), its input sections, its region. */
	private static String section(String header, String body, String memory) {
		return "\t" + header + "\n\t{\n\t\t" + body + "\n\t} > " + memory; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}
}
