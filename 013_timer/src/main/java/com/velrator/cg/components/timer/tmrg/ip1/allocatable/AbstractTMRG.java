/*
 * Describes the TMRG channel itself, with id, name and type "TMRG", its own setting id, and a
 * mapping key of "TMRG" plus the level-0 channel. It supplies TMRG-specific deserializers for the
 * plain, full and CGP3 forms, each built around this instance. It also supplies an in-use
 * calculator that names the "tmrgOption" value "unused" as its unused item. Subclasses must build
 * the child function allocatables through createFunction.
 */
package com.velrator.cg.components.timer.tmrg.ip1.allocatable;

import com.velrator.cg.components.codegenerator.allocatable.AbstractAllocatableInuseCalculator;
import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.allocatable.IAllocatableInuseCalculator;
import com.velrator.cg.components.codegenerator.serialize.AbstractAllocatableCGP3Deserializer;
import com.velrator.cg.components.codegenerator.serialize.AbstractAllocatableDeserializer;
import com.velrator.cg.components.codegenerator.serialize.AbstractAllocatableFullDeserializer;
import com.velrator.cg.components.timer.tmrg.ip1.serialize.TMRGAllocatableCGP3Deserializer;
import com.velrator.cg.components.timer.tmrg.ip1.serialize.TMRGAllocatableDeserializer;
import com.velrator.cg.components.timer.tmrg.ip1.serialize.TMRGAllocatableFullDeserializer;

/**
 * The Abstract TMRG.
 * 
 *
 */
public abstract class AbstractTMRG extends AbstractGenerate {
  protected String getSettingId() {
    return "com.velrator.cg.components.rl78.timer.tmrg.ip1";
  }

  @Override
  public String getId() {
    return "TMRG";
  }

  public String getName() {
    return "TMRG";
  }


  @Override
  public String getType() {
    return "TMRG";
  }

  /**
   * Subclasses return the child allocatable for the given function id.
   */
  public abstract Allocatable createFunction(String functionId);

  public String getMappingKey() {
    return "TMRG" + getChannel(ChannelLevel.LEVEL0);
  }


  @Override
  protected AbstractAllocatableDeserializer initializeAllocatableDeserializer() {
    // Each deserializer factory passes this allocatable, so the deserializer works on this
    // channel.
    return new TMRGAllocatableDeserializer(this);
  }


  @Override
  protected AbstractAllocatableFullDeserializer initializeAllocatableFullDeserializer() {
    return new TMRGAllocatableFullDeserializer(this);
  }


  @Override
  protected AbstractAllocatableCGP3Deserializer initializeAllocatableCGP3Deserializer() {
    return new TMRGAllocatableCGP3Deserializer(this);
  }


  /**
   * The anonymous subclass overrides addUnuedItems to register "tmrgOption" = "unused" as the item
   * that counts as not in use.
   */
  protected IAllocatableInuseCalculator initializeInuseCalculator() {
    return new AbstractAllocatableInuseCalculator(this) {
      protected void addUnuedItems() {
        addUnuseItem("tmrgOption", "unused");
      }
    };
  }
}
