// Stand-in for the host IDE maker's bundle com.velrator.cdt.build.core.codeassist (code-assist tool API of the
// new-project wizard); only the members this project calls or implements.
package com.velrator.cdt.build.core.codeassist;

/** Filter of the files a code-assist tool generates; opaque to this project. */
public interface ICodeAssistPgFileFilter {
}
