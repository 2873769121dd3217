package com.velrator.cg.components.dtc.g14;

/**
 * String and pin-count constants for RL78G14 DTC support; instances are never created.
 */
public class G14Constants {
	/** The MCU name for RL78G14. */
	public static final String MCU_NAME = "RL78G14";
	
	/** The DTC_IP1Binding ID for RL78G14. */

	public static final String DTC_IP1BINDING_G14 = "com.velrator.cg.components.rl78.dtc.g14";

	/** The DTC_IP1Binding DN ID for RL78G14. */
	public static final String DTC_IP1BINDING_DN_G14 = "com.velrator.cg.components.rl78.dtc.dn.g14";

	/**
	 * Value used for the high speed DTC setting.
	 */
	public static final String DTC_HIGH = "HighSpeed";

	/** The Pin count. */
	public static final int PIN30 = 30;

	/** The pin 32. */
	public static final int PIN32 = 32;

	/** The pin 36. */
	public static final int PIN36 = 36;

	/** The Pin count. */
	public static final int PIN40 = 40;

	/** The pin 44. */
	public static final int PIN44 = 44;

	/** The Pin count. */
	public static final int PIN48 = 48;

	/** The pin 52. */
	public static final int PIN52 = 52;
	/** The Pin count. */
	public static final int PIN64 = 64;

	/** The pin 80. */
	public static final int PIN80 = 80;
	/**
	 * Pin counts compared against the platform pin count to choose which source items and address
	 * ranges apply.
	 */
	public static final int PIN100 = 100;

	public static final int PIN128 = 128;

	/**
	 * Chip IDs are compared with the platform ID, so each must match it exactly, case included.
	 */
	public static final String CHIP_ID_R5F104AF = "R5F104AF";

	/** The Chip ID_R5 f104 ag. */
	public static final String CHIP_ID_R5F104AG = "R5F104AG";

	/** The Chip ID_R5 f104 bf. */
	public static final String CHIP_ID_R5F104BF = "R5F104BF";

	/** The Chip ID_R5 f104 cf. */
	public static final String CHIP_ID_R5F104CF = "R5F104CF";

	/** The Chip id r5f104 b g. */
	public static final String CHIP_ID_R5F104BG = "R5F104BG";

	public static final String CHIP_ID_R5F104CG = "R5F104CG";

	/** The Chip ID_R5 f104 eg. */
	public static final String CHIP_ID_R5F104EG = "R5F104EG";

	public static final String CHIP_ID_R5F104EF = "R5F104EF";

	/** The Chip ID_R5 f104 eh. */
	public static final String CHIP_ID_R5F104EH = "R5F104EH";

	public static final String CHIP_ID_R5F104FF = "R5F104FF";

	/** The Chip ID_R5 f104 fg. */
	public static final String CHIP_ID_R5F104FG = "R5F104FG";

	/** The Chip ID_R5 f104 fj. */
	public static final String CHIP_ID_R5F104FJ = "R5F104FJ";

	/** The Chip ID_R5 f104 fh. */
	public static final String CHIP_ID_R5F104FH = "R5F104FH";

	/** The Chip ID_R5 f104 gf. */
	public static final String CHIP_ID_R5F104GF = "R5F104GF";

	/** The Chip ID_R5 f104 gg. */
	public static final String CHIP_ID_R5F104GG = "R5F104GG";

	public static final String CHIP_ID_R5F104LF = "R5F104LF";

	/** The Chip ID_R5 f104 gh. */
	public static final String CHIP_ID_R5F104GH = "R5F104GH";

	/** The Chip ID_R5 f104 gk. */
	public static final String CHIP_ID_R5F104GK = "R5F104GK";

	/** The Chip ID_R5 f104 jf. */
	public static final String CHIP_ID_R5F104JF = "R5F104JF";

	/** The Chip ID_R5 f104 jh. */
	public static final String CHIP_ID_R5F104JH = "R5F104JH";

	/** The Chip ID_R5 f104 jk. */
	public static final String CHIP_ID_R5F104JK = "R5F104JK";

	/** The Chip ID_R5 f104 gj. */
	public static final String CHIP_ID_R5F104GJ = "R5F104GJ";

	/** The Chip ID_R5 f104 gl. */
	public static final String CHIP_ID_R5F104GL = "R5F104GL";

	/** The Chip ID_R5 f104 jg. */
	public static final String CHIP_ID_R5F104JG = "R5F104JG";

	/** The Chip ID_R5 f104 jj. */
	public static final String CHIP_ID_R5F104JJ = "R5F104JJ";

	/** The Chip ID_R5 f104 jl. */
	public static final String CHIP_ID_R5F104JL = "R5F104JL";

	/** The Chip ID_R5 f104 lh. */
	public static final String CHIP_ID_R5F104LH = "R5F104LH";

	/** The Chip ID_R5 f104 lk. */
	public static final String CHIP_ID_R5F104LK = "R5F104LK";

	/** The Chip ID_R5 f104 lj. */
	public static final String CHIP_ID_R5F104LJ = "R5F104LJ";

	/** The Chip ID_R5 f104 ll. */
	public static final String CHIP_ID_R5F104LL = "R5F104LL";

	/** The Chip ID_R5 f104 lg. */
	public static final String CHIP_ID_R5F104LG = "R5F104LG";

	/** The Chip ID_R5 f104 pl. */
	public static final String CHIP_ID_R5F104PL = "R5F104PL";
	/** The Chip ID_R5 f104 ml. */
	public static final String CHIP_ID_R5F104ML = "R5F104ML";

	/**
	 * The D and E suffixed chip IDs are listed separately from the F to L ones above.
	 */
	public static final String CHIP_ID_R5F104AD = "R5F104AD";

	/** The Chip id r5f104 cd. */
	public static final String CHIP_ID_R5F104CD = "R5F104CD";

	/** The Chip id r5f104 fd. */
	public static final String CHIP_ID_R5F104FD = "R5F104FD";

	/** The Chip id r5f104 jd. */
	public static final String CHIP_ID_R5F104JD = "R5F104JD";

	/** The Chip ID_R5 f104 ae. */
	public static final String CHIP_ID_R5F104AE = "R5F104AE";

	/** The Chip ID_R5 f104 ce. */
	public static final String CHIP_ID_R5F104CE = "R5F104CE";

	/** The Chip ID_R5 f104 fe. */
	public static final String CHIP_ID_R5F104FE = "R5F104FE";

	/** The Chip ID_R5 f104 je. */
	public static final String CHIP_ID_R5F104JE = "R5F104JE";

	/** The Chip ID_R5 f104 bd. */
	public static final String CHIP_ID_R5F104BD = "R5F104BD";

	/** The Chip ID_R5 f104 ed. */
	public static final String CHIP_ID_R5F104ED = "R5F104ED";

	/** The Chip ID_R5 f104 gd. */
	public static final String CHIP_ID_R5F104GD = "R5F104GD";

	/** The Chip ID_R5 f104 ld. */
	public static final String CHIP_ID_R5F104LD = "R5F104LD";

	/** The Chip ID_R5 f104 be. */
	public static final String CHIP_ID_R5F104BE = "R5F104BE";

	/** The Chip ID_R5 f104 ee. */
	public static final String CHIP_ID_R5F104EE = "R5F104EE";

	/** The Chip ID_R5 f104 ge. */
	public static final String CHIP_ID_R5F104GE = "R5F104GE";

	/** The Chip ID_R5 f104 le. */
	public static final String CHIP_ID_R5F104LE = "R5F104LE";

	/**
	 * This constructor throws invalid access exception because this class cannot be
	 * instantiated.
	 */
	private G14Constants() {

		// Throws even if reflection reaches the private constructor, so no instance ever exists.
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}
}
