/*
 * Tracks one synchronization conflict rule for an allocatable: the option items it names and the
 * sync and async bindings it refers to, all given as id strings. addTo must run before initialize,
 * which resolves those ids and registers listeners. After that, a change to an option selection or
 * to a binding's effectiveness asks the conflict service entry to recheck this rule. check
 * rebuilds the sync and async conflict lists against the project's sync service entry and notifies
 * conflict listeners, and getMessage joins the conflict descriptions.
 */
package com.velrator.cg.components.codegenerator.conflict;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.setting.IOptionSelectionListener;
import com.velrator.cg.components.codegenerator.setting.OptionSelectionEvent;
import com.velrator.cg.components.codegenerator.syn.AsynBindingEffectiveEvent;
import com.velrator.cg.components.codegenerator.syn.IAllocatableSynSource;
import com.velrator.cg.components.codegenerator.syn.IAsynBinding;
import com.velrator.cg.components.codegenerator.syn.IAsynBindingEffectiveListener;
import com.velrator.cg.components.codegenerator.syn.ISynBinding;
import com.velrator.cg.components.codegenerator.syn.ISynBindingEffectiveListener;
import com.velrator.cg.components.codegenerator.syn.ISynService;
import com.velrator.cg.components.codegenerator.syn.ISynServiceEntry;
import com.velrator.cg.components.codegenerator.syn.SynBindingEffectiveEvent;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.utility.ServiceReader;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

public class SynConflictBinding implements ISynConflictBinding {

	private String id;
	
	private String strOptions;

	/**
	 * Sync binding ids separated by '/'; when null, no sync bindings are tracked.
	 */
	private String synBindingIds;

	/**
	 * Async binding ids separated by '/'; when null, no async bindings are tracked.
	 */
	private String asynBindingIds;
	
	private IConflictServiceEntry conflictServiceEntry;
	
	/**
	 * Options resolved in initialize that carry this rule's selection listener; deinitialize
	 * removes the listener from each one.
	 */
	private Collection<IOption> options;
	
	private Collection<ISynBinding> synBindings;

	private Collection<IAsynBinding> asynBindings;
	
	private Collection<OptionSynConflict> synConflicts;
	
	private Collection<OptionAsynConflict> asynConflicts;
	
	private Allocatable allocatable;

	/**
	 * Created lazily by the first addConflictListener; as a HashSet it keeps a listener added
	 * twice only once, and notification order is unspecified.
	 */
	private Set<ISynConflictListener> listeners;

	private IAllocatableConflictSource allocatableConflictSource;
	
	/**
	 * Only stores the id strings and creates empty collections; nothing is resolved until addTo
	 * and initialize run.
	 */
	public SynConflictBinding(String id,String options,String synBindingIds,String asynBindingIds) {
		this.id = id;
		strOptions = options;
		this.synBindingIds = synBindingIds;
		this.asynBindingIds = asynBindingIds;
		synConflicts = new LinkedList<OptionSynConflict>();
		asynConflicts = new LinkedList<OptionAsynConflict>();
		synBindings = new LinkedList<ISynBinding>();
		asynBindings  = new LinkedList<IAsynBinding>();
		this.options = new LinkedList<IOption>();
	}
	
	@Override
	public String getId(){
		return id;
	}
	
	public String getStrOptions() {
		return strOptions;
	}

	public void setStrOptions(String strOptions) {
		this.strOptions = strOptions;
	}

	public String getAsynBindingIds() {
		return asynBindingIds;
	}
	
	public void setAsynBindingIds(String asynBindingIds) {
		this.asynBindingIds = asynBindingIds;
	}

	public String getSynBindingIds() {
		return synBindingIds;
	}
	
	public void setSynBindingIds(String synBindingIds){
		this.synBindingIds = synBindingIds;
	}
	
	@Override
	public void addTo(IAllocatableConflictSource allocatableConflictSource) {
		this.allocatableConflictSource = allocatableConflictSource;
		allocatable = this.allocatableConflictSource.getAllocatalbe();
	}

	@Override
	public void initialize(final IConflictServiceEntry conflictServiceEntry) {
		
		this.conflictServiceEntry  = conflictServiceEntry; 
		/*
		 * option entries are "optionId|itemId/itemId", separated by ';'
		 */
		String[] _strOptions,_strOptionItems;
		// Example: "a|x/y;b|z" yields option a with items x and y, and option b with item z. An
		// entry without exactly one '|' is skipped, and an option id the allocatable does not know
		// is ignored.
		for( String strOption :strOptions.split(";") ){
			_strOptionItems = strOption.split("\\|");
			if(_strOptionItems.length==2){
				IAllocatableOptionSource option_bind = allocatable.getAdapter(IAllocatableOptionSource.class);
				IOption option = option_bind.getOption(_strOptionItems[0]);
				if( option!=null ){
					options.add(option);
					option.addSelectionListener(optionSelectionListner);
					_strOptions = _strOptionItems[1].split("/");
					for(String _strOption : _strOptions){
						IItem item = option.getItem(_strOption);
						// Each item that is found is pointed back at this rule; unknown item ids
						// are skipped silently.
						if(item!=null) item.setSynConflict(this);
					}
				}
			}
		}
		/*
		 * check sync binding reference
		 */
		IAllocatableSynSource bindingSource = allocatable.getAdapter(IAllocatableSynSource.class);
		if(synBindingIds!=null){
			for( String synBidingId : synBindingIds.split("/") ){
				// Ids unknown to the binding source are dropped, so synBindings may hold fewer
				// entries than the id string lists.
				if(bindingSource.containsSynBinding(synBidingId)){
					ISynBinding synBinding = bindingSource.getSynBinding(synBidingId);
					synBinding.addEffectiveChangedListener(synEffectiveListner);
					synBindings.add(synBinding);
				}
			}
		}
		/*
		 * check Async binding reference
		 */
		if(asynBindingIds!=null){
			for( String asynBidingId : asynBindingIds.split("/") ){
				// Same filtering as for sync ids: only async bindings the source contains get the
				// listener and are tracked.
				if(bindingSource.containsAsynBinding(asynBidingId)){
					IAsynBinding asynBinding = bindingSource.getAsynBinding(asynBidingId);
					asynBinding.addEffectiveChangedListener(asynEffectiveListner);
					asynBindings.add(asynBinding);
				}
			}
		}
		
	}
	
	/**
	 * Any selection change on a tracked option hands this rule to the conflict service entry
	 * stored by initialize for rechecking.
	 */
	private IOptionSelectionListener optionSelectionListner = new IOptionSelectionListener() {
		
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			conflictServiceEntry.checkSynConflict(SynConflictBinding.this);
		}
	};
	
	/**
	 * Also passes the sync binding whose effectiveness changed, together with this rule.
	 */
	private ISynBindingEffectiveListener synEffectiveListner = new ISynBindingEffectiveListener() {
		
		@Override
		public void effectiveChanged(SynBindingEffectiveEvent event) {
			conflictServiceEntry.checkSynConflict(SynConflictBinding.this,event.getSynBinding());
		}
	};
	
	/**
	 * Also passes the async binding whose effectiveness changed, together with this rule.
	 */
	private IAsynBindingEffectiveListener asynEffectiveListner = new IAsynBindingEffectiveListener() {
		
		@Override
		public void effectiveChanged(AsynBindingEffectiveEvent event) {
			conflictServiceEntry.checkSynConflict(SynConflictBinding.this,event.getAsynBinding());
		}
	};
	
	
	@Override
	public void deinitialize(final IConflictServiceEntry conflictServiceEntry) {
		for(IOption option :options){
			option.removeSelectionListener(optionSelectionListner);
		}

		for(ISynBinding synBinding : synBindings){
			synBinding.removeEffectiveChangedListener(synEffectiveListner);
		}
		synBindings.clear();

		for(IAsynBinding asynBinding : asynBindings){
			asynBinding.removeEffectiveChangedListener(asynEffectiveListner);
		}
		asynBindings.clear();
	}
	
	
	@Override
	public void check( ) {
		
		synConflicts.clear();
		asynConflicts.clear();
		
		final ICGProject cgproject = allocatable.getProject();
		
		// The anonymous operation maps the ISynService to the service entry for this allocatable's
		// project.
		ServiceReader<ISynService,ISynServiceEntry> getSynService 
			= new ServiceReader<ISynService, ISynServiceEntry>(ISynService.class){
			
			@Override
			protected ISynServiceEntry operation(ISynService service) {
				return service.getServiceEntry(cgproject);
			}
		};
		
		ISynServiceEntry optionEntry = getSynService.run(); 
		for( IAsynBinding asynBinding : asynBindings ){
			checkAsynProblem(optionEntry,asynBinding);
		}
		
		for( ISynBinding synBinding : synBindings ){
			checkSynProblem(optionEntry,synBinding);
		}
		
		notifyConflictChecked();
		
	}

	/**
	 * Collects every other effective binding under the same key whose option selection differs
	 * from this one. A conflict record is added only when at least one such binding exists.
	 */
	protected void checkSynProblem(ISynServiceEntry synEntry, ISynBinding synBinding) {
		
		Collection<ISynBinding> cnflictBindings = new LinkedList<ISynBinding>();
		
		for( ISynBinding conflictBinding : synEntry.getSynBindings(synBinding.getKey()) ){
			if(matchSynConflict(synBinding, conflictBinding)){
				cnflictBindings.add(conflictBinding);
			}
		}
		
		if(cnflictBindings.isEmpty()){
			return;
		}
		
		synConflicts.add(new OptionSynConflict(synBinding, cnflictBindings));
		
	}

	private boolean matchSynConflict(ISynBinding synBinding, ISynBinding conflictBinding) {
		// A binding never conflicts with itself, and bindings that are not effective are ignored.
		if( synBinding == conflictBinding ) return false;
		if(!conflictBinding.getEffective())return false;
		
		// Both options must have a selection, since the selection ids are read without null
		// checks.
		IOption option = synBinding.getOption();
		IItem selection = option.getSelection();
		String selectionId = selection.getId();
		
		IOption conflictOption = conflictBinding.getOption();
		IItem conflictSelection = conflictOption.getSelection();
		String conflictSelectionId = conflictSelection.getId();
		
		// Sync rule: bindings on the same key must agree, so selection ids "A" and "B" count as a
		// conflict, while "A" and "A" do not.
		return !selectionId.equals(conflictSelectionId);
	}

	/**
	 * Same scan as checkSynProblem, but over async bindings with the same key, using
	 * matchAsynConflict.
	 */
	protected void checkAsynProblem(ISynServiceEntry synEntry,IAsynBinding asynBinding) {
		Collection<IAsynBinding> conflictBindings = new LinkedList<IAsynBinding>();
		for( IAsynBinding conflictBinding : synEntry.getAsynBindings(asynBinding.getKey() ) ){
			if(matchAsynConflict(asynBinding , conflictBinding) ){
				conflictBindings.add(conflictBinding);
			}
		}
		
		if(conflictBindings.isEmpty())return;
		
		asynConflicts.add( new OptionAsynConflict(asynBinding , conflictBindings) );
	}

	private boolean matchAsynConflict(IAsynBinding asynBinding,
			IAsynBinding conflictBinding) {
		if( conflictBinding == asynBinding ) return false;
		if(!conflictBinding.getEffective())return false;
		
		IOption option = asynBinding.getOption();
		IItem selection = option.getSelection();
		String selectionId = selection.getId();
		
		IOption conflictOption = conflictBinding.getOption();
		IItem conflictSelection = conflictOption.getSelection();
		String conflictSelectionId = conflictSelection.getId();
		
		// The async rule is the inverse: both bindings selecting "A" is a conflict, while "A" and
		// "B" is not.
		return selectionId.equals(conflictSelectionId);

	}
	
	
	@Override
	public Collection<ISynBinding> getSynBindings() {
		// Read-only view backed by the live list, so it reflects later initialize and deinitialize
		// calls.
		return Collections.unmodifiableCollection( synBindings );
	}

	@Override
	public Collection<IAsynBinding> getAsynBindings() {
		return Collections.unmodifiableCollection( asynBindings );
	}

	@Override
	public boolean hasConflict() {
		// True only after a check that found at least one sync or async conflict; false before the
		// first check.
		return !synConflicts.isEmpty() || !asynConflicts.isEmpty();
	}

	@Override
	public String getMessage() {
		// Sync descriptions come first, then async ones, one per line.
		StringBuilder buffer = new StringBuilder();
		for( OptionSynConflict conflict : synConflicts){
			buffer.append( conflict.getDescription() );
			buffer.append( System.lineSeparator() );
		}
		
		for( OptionAsynConflict conflict : asynConflicts){
			buffer.append( conflict.getDescription() );
			buffer.append( System.lineSeparator() );
		}
		
		// Trims only the final line separator; an empty buffer is left as is, giving an empty
		// string when there are no conflicts.
		if(buffer.length()>0)
			buffer.setLength(buffer.length()- System.lineSeparator().length());
		
		return buffer.toString();
	}


	@Override
	public void addConflictListener(ISynConflictListener listener) {
		if(listeners==null){
			listeners = new HashSet<ISynConflictListener>();
		}
		listeners.add(listener);
	}


	@Override
	public void removeConflictListener(ISynConflictListener listener) {
		// Removing a listener before any has been added does nothing.
		if(listeners == null ){ return ; }
		listeners.remove(listener);
	}
	
	/**
	 * Runs after every check and passes this rule to each registered listener.
	 */
	private void notifyConflictChecked() {
		if(listeners!=null){
			for(ISynConflictListener listener : listeners){
				listener.conflictChanged(this);
			}
		}
	}
	

	
}
