
/* LLVM for RL78: the CPU control instructions */
#define DI()    __asm__ volatile ("di")
#define EI()    __asm__ volatile ("ei")
#define HALT()  __asm__ volatile ("halt")
#define NOP()   __asm__ volatile ("nop")
#define STOP()  __asm__ volatile ("stop")
#define BRK()   __asm__ volatile ("brk")
