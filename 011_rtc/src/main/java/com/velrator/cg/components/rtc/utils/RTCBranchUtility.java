/*
 * Turns a boolean test into small functional objects. Each factory captures its argument, and the
 * returned lambda runs the given action only when the condition holds, or picks one of two
 * actions. Nothing runs until the returned object is invoked.
 */
package com.velrator.cg.components.rtc.utils;

import java.util.function.Consumer;

import org.eclipse.swt.widgets.Button;

public class RTCBranchUtility {
	private RTCBranchUtility(){
		 throw new IllegalAccessError("Utils class can't be instantiated.");
	 }

	 //isRegister
	 @FunctionalInterface
	 public static interface BranchRegister<T>{
	  void handle(Consumer<? super T> x);
	 }
	 public static BranchRegister<String> isRegister(boolean val,String regHeader){
	  return x->{
	   if(val) x.accept(regHeader);
	  };
	 }
	 //isTrue
	 @FunctionalInterface
	 public static interface BranchTrue{
	  void toDo(Runnable x);
	 }
	 public static BranchTrue isTrue(boolean val){
	  return x->{
	   if(val) x.run();
	  };
	 }
	 //trueOrFalse
	 @FunctionalInterface
	 public static interface BranchTrueOrFalse{
	  void toDo(Runnable y, Runnable n);
	 }
	 public static BranchTrueOrFalse trueOrFalse(boolean val){
	  return (y,n)->{
	   if(val) y.run();
	   else n.run();
	  };
	 }
	//notDispose
	 @FunctionalInterface
	 public static interface BranchNotDispose{
	  void notDispose(Runnable undispose);
	 }
	 /**
	  * The button's disposal state is read when the returned lambda runs, not when this factory is
	  * called.
	  */
	 public static BranchNotDispose notDispose(Button wc){
	  return undispose->{
	   if(!wc.isDisposed()) undispose.run();
	  };
	 }

}
