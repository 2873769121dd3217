package com.velrator.cg.core.service.problem;

/**
 * A way to solve a problem.
 */
public interface ISolution {
}
