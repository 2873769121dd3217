
/* Data types (LLVM for RL78 provides the fixed-width types in stdint.h) */
#include <stdint.h>
#ifndef __TYPEDEF__
typedef unsigned short      MD_STATUS;
#endif
