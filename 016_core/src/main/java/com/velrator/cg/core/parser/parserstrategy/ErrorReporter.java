package com.velrator.cg.core.parser.parserstrategy;

/**
 * 错误信息的收集和提示 <p> 错误：在模板解析过程中发现的错误 <p> 警告：模板解析过程中的警告
 */
public class ErrorReporter {
    /** 单例模式的singleton */
    private static ErrorReporter reporter = new ErrorReporter();
    /** 错误的数量 */
    private int errorCnt;

    /** 警告的数量 */
    private int warningCnt;

    /**
     * 单例模式
     */
    private ErrorReporter() {
        // One shared instance counts errors for every parse in the JVM; counts keep growing across
        // templates until reset is called.
        errorCnt = 0;
        warningCnt = 0;
    }

    /**
     * getter方法，单例模式
     *
     * @return ErrorReporter
     */
    public static ErrorReporter getInstance() {
        return reporter;
    }

    /**
     * 格式化打印错误信息
     *
     * @param format
     *        输入格式
     * @param args
     *        输入参数
     */
    public void printError(String format, Object... args) {
        // The count is bumped before printing so the first message is numbered 1; the counter is
        // not synchronized.
        errorCnt++;
        System.out.printf("Error(%d): ", errorCnt);
        // The format string is passed to printf, so a literal percent sign in a message must be
        // written as %% or printing fails.
        System.out.printf(format + "\n", args);
    }

    /**
     * getter方法
     *
     * @return int
     */
    public int getErrorCount() {
        return errorCnt;
    }

    /**
     * 格式化打印警告信息
     *
     * @param format
     *        输入格式
     * @param args
     *        输入参数
     */
    public void printWarning(String format, Object... args) {
        warningCnt++;
        System.out.printf("Warning(%d): ", warningCnt);
        System.out.printf(format + "\n", args);
    }

    /**
     * getter方法,获取警告信息的数量
     *
     * @return
     */
    public int getWarningCount() {
        return warningCnt;
    }

    /**
     * 重置错误信息和警告信息为0
     */
    public void reset() {
        errorCnt = 0;
        warningCnt = 0;
    }
}
