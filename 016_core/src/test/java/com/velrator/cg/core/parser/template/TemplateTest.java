package com.velrator.cg.core.parser.template;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velrator.cg.core.parser.tagstrategy.TagDictionary;
import com.velrator.cg.core.service.project.CGProject;

import org.eclipse.core.runtime.Path;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Directives of the template engine, run headless on an extension registry that holds core's
 * extension points, a TemplateResource provider and a built-in statement {@code upper}.
 */
public class TemplateTest {

	private static final String START_FOO = "/* Start user code for foo. Do not edit comment generated here */"; //$NON-NLS-1$
	private static final String END = "/* End user code. Do not edit comment generated here */"; //$NON-NLS-1$

	@BeforeAll
	static void installRegistry() throws Exception {
		// Must run before the Template class loads: its static initialiser reads builtinstatement.
		HeadlessRegistry.install();
		MapTemplateResource.TEMPLATES.put("inc.tpl", "[inc ${name}]"); //$NON-NLS-1$ //$NON-NLS-2$
		MapTemplateResource.TEMPLATES.put("nested.tpl", "<#if mode == \"b\">nb</#if>"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	private static Template template(String source) {
		Template template = new Template(source.toCharArray(), new CGProject(new Path("/tmp/cg"), "p")); //$NON-NLS-1$ //$NON-NLS-2$
		template.setMainTemplate(true);
		TagDictionary top = template.getSymbolTable().getTopTag();
		top.addTag("name", "World"); //$NON-NLS-1$ //$NON-NLS-2$
		top.addTag("mode", "b"); //$NON-NLS-1$ //$NON-NLS-2$
		for (String channel : new String[] { "0", "1", "2" }) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			TagDictionary sub = new TagDictionary("ch" + channel); //$NON-NLS-1$
			sub.addTag("num", channel); //$NON-NLS-1$
			template.getSymbolTable().getSubTag().put("ch" + channel, sub); //$NON-NLS-1$
		}
		return template;
	}

	private static String run(String source) {
		return template(source).getCode().toString();
	}

	@Test
	void tagReplacementWritesTheTagValue() {
		assertEquals("Hello World!", run("Hello ${name}!")); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Test
	void unknownTagWritesNothing() {
		assertEquals("<>", run("<${nothing}>")); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Test
	void pathFromAnUnknownDictionaryWritesNothing() {
		assertEquals("<>", run("<${nothing.name}>")); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Test
	void ifTakesTheFirstTrueBranch() {
		String branches = "<#if mode == \"a\">A<#elseif mode == \"b\"/>B<#else/>C</#if>"; //$NON-NLS-1$
		assertEquals("B", run(branches)); //$NON-NLS-1$
		assertEquals("A", run(branches.replace("\"a\"", "\"b\""))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	@Test
	void elseRunsWhenNoConditionHolds() {
		assertEquals("C", run("<#if mode == \"x\">A<#elseif mode == \"y\"/>B<#else/>C</#if>")); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals("", run("<#if mode != \"b\">A</#if>")); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals("no", run("<#if mode != \"b\">yes<#else/>no</#if>")); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Test
	void ifNests() {
		assertEquals("B1W", run("<#if mode == \"b\">B1<#if name == \"World\">W<#else/>X</#if></#if>")); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Test
	void literalWhitespaceBeforeAStatementIsTrimmedButNotBeforeATag() {
		assertEquals("xB", run("x  \n <#if mode == \"b\">B</#if>")); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals("x  World", run("x  ${name}")); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Test
	void foreachRunsOncePerSubTagInOrder() {
		assertEquals("(0)(1)(2)", run("<#foreach var_ch in getSubTag()>(${var_ch.num})</#foreach>")); //$NON-NLS-1$ //$NON-NLS-2$
		// Inside the loop the current sub tag replaces the top tags as the in-use scope; after the
		// loop the top tags are in use again.
		assertEquals("0-,1-,2-,World", //$NON-NLS-1$
				run("<#foreach var_ch in getSubTag()>${num}-${name},</#foreach>${name}")); //$NON-NLS-1$
	}

	@Test
	void includeInsertsTheTemplateOfTheTemplateResource() {
		assertEquals("x[inc World]y", run("x<#include \"inc.tpl\"/>y")); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals("(nb)", run("(<#include \"nested.tpl\"/>)")); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Test
	void includeOfAnUnknownTemplateWritesNothing() {
		assertEquals("ab", run("a<#include \"missing.tpl\"/>b")); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Test
	void builtInStatementComesFromTheExtension() {
		assertEquals("[ABC]", run("[<#upper(\"abc\")/>]")); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals("[WORLD]", run("[<#upper(name)/>]")); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Test
	void moduleIsCalledWithArguments() {
		assertEquals("[Mq]", run("<#module mod(var_a)>M${var_a}</#module>[${mod(\"q\")}]")); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Test
	void moduleWithAnEmptyParameterListIsCalled() {
		assertEquals("[M]", run("<#module mod()>M</#module>[${mod()}]")); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Test
	void rawDataStyleFoldsTheConstantsOfACFile() {
		Template template = template("<#module raw>a = (0x01U << 4);\nb = 0x01 << 4U;\nc = (  0x10U);\n</#module>${raw()}"); //$NON-NLS-1$
		template.getSymbolTable().getTopTag().addTag("RawDataAPIStyle", "1"); //$NON-NLS-1$ //$NON-NLS-2$
		template.getSymbolTable().getTopTag().addTag("filename", "r_cg_port.c"); //$NON-NLS-1$ //$NON-NLS-2$
		String separator = System.lineSeparator();
		assertEquals("a = 0x10U;" + separator + "b = 0x10;" + separator + "c = 0x10U;", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				template.getCode().toString());
	}

	@Test
	void concatSkipsBuiltInFunctionWithoutValue() {
		Template template = template("<#local var_x = \"a\" + f() + \"b\"/>${var_x}"); //$NON-NLS-1$
		TagDictionary functions = new TagDictionary("f"); //$NON-NLS-1$
		functions.addTagFunction("f", arguments -> null); //$NON-NLS-1$
		template.getSymbolTable().setBuildInFunctionTag(functions);
		assertEquals("ab", template.getCode().toString()); //$NON-NLS-1$
	}

	@Test
	void regorAtTheStartJoinsTheExistingTags() {
		assertEquals("World | b", run("<#regor name, nothing, mode/>")); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Test
	void getCodeRunsTheTemplateAgain() {
		Template template = template("Hello ${name}!"); //$NON-NLS-1$
		template.getCode();
		assertEquals("Hello World!", template.getCode().toString()); //$NON-NLS-1$
	}

	@Test
	void commentIsDropped() {
		assertEquals("az", run("a<!-- hidden ${name} -->z")); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Test
	void usercodeWritesEmptyMarkersForNewCode() {
		String code = run("<#usercode(\"foo\")/>"); //$NON-NLS-1$
		String separator = System.lineSeparator();
		assertEquals("    " + START_FOO + separator + "    " + END, code); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Test
	void usercodeKeepsTheUserCodeOfTheOldFile() {
		Template template = template("int f(void)\n{\n    <#usercode(\"foo\")/>\n}"); //$NON-NLS-1$
		String userLine = "    counter++; /* mine */"; //$NON-NLS-1$
		template.getOldCode().append("int f(void)\n{\n    " + START_FOO + "\n" + userLine + "\n    " + END + "\n}\n"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		String code = template.getCode().toString();
		assertTrue(code.contains(START_FOO + System.lineSeparator() + userLine), code);
		assertTrue(code.contains(END), code);
	}

	@Test
	void usercodeOfFunctionTypeUsesTheComment() {
		String code = run("<#usercode(\"function,foo,init\")/>"); //$NON-NLS-1$
		assertTrue(code.contains("/* Start user codeinit. Do not edit comment generated here */"), code); //$NON-NLS-1$
		assertTrue(code.contains(END), code);
	}
}
