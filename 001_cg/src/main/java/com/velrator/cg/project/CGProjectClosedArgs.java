/*
 * Event argument for a closed project, carrying no data.
 */
package com.velrator.cg.project;

public class CGProjectClosedArgs {
}
