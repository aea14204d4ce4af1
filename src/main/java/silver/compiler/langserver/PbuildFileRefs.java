/*
 * Builds a lookup table for the language server that maps a file key to every location recorded
 * for that file, across a list of decorated root specs. For each root, two lists are joined:
 * entries from the caller's accessor, whose locations come paired with a value, and entries from
 * each definition's environment items via accessList. Each entry becomes a key string of the
 * root's grammar source followed by the location's file name, paired with the location, a root
 * spec and the value. The combined list is handed to directBuildTree to form the map; all
 * intermediate values are lazy thunks.
 */
package silver.compiler.langserver;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.TopNode;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

import java.util.TreeMap;

import silver.compiler.definition.env.AsourceGrammar;
import silver.compiler.definition.env.AsourceLocation;
import silver.compiler.definition.env.PdirectBuildTree;
import silver.core.Afst;
import silver.core.Asnd;
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Monoid_a0_a1;
import silver.core.Isilver_core_Plus_List;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NLocation;
import silver.core.NPair;
import silver.core.PflatMap;
import silver.core.Phead;
import silver.core.Ppair;
import silver.util.treemap.Plookup;

/**
 * Holds the static entry point plus a factory that wraps it as a first-class function value.
 */
public final class PbuildFileRefs {
	// Builds a map keyed by grammar source plus file name, holding each location with its root spec and value.
	public static TreeMap<Object, ConsCell> invoke(final OriginContext originCtx, Object sourceLocation, Object sourceGrammar, final Object accessor, final Object accessList, final Object rootSpec) {
		// Parent node used when decorating each EnvItem further down; only the synthesized dcl
		// attribute is read from it.
		final DecoratedNode context = TopNode.singleton;
		try {
			// The whole list of key/value pairs is passed as one thunk, so none of it is built
			// until directBuildTree demands it.
			return PdirectBuildTree.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
				public final Object eval() {
					// Runs once per decorated root spec in rootSpec, joining the per-root lists
					// with the list monoid, so an empty rootSpec produces an empty list and an
					// empty map.
					return Util.uncheckedCast(PflatMap.invoke(originCtx, new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()), new NodeFactory<ConsCell>() {
						public final ConsCell invoke(final OriginContext originCtx, final Object[] rootArgs, final Object[] namedArgs) {
							// Appends the accessor-derived entries before the definition-derived
							// entries for the same root, which fixes their order in the input
							// list.
							return (ConsCell)((NodeFactory)Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(originCtx, new Object[] {
								new Thunk<Object>(new Thunk.Evaluable<Object>() {
									public final Object eval() {
										// Maps each Pair(Location, value) returned by the accessor
										// for this root into a map entry.
										return new Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[] {
											new NodeFactory<NPair>() {
												public final NPair invoke(final OriginContext originCtx, final Object[] fileArgs, final Object[] namedArgs) {
													// Key is plain string concatenation with no
													// separator: a grammarSource of "g/" and a filename
													// of "A.sv" give the key "g/A.sv".
													return new Ppair(false, new Thunk(new Thunk.Evaluable<Object>() {
														public final Object eval() {
															return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] {
																new Thunk<Object>(new Thunk.Evaluable<Object>() {
																	public final Object eval() {
																		return ((DecoratedNode)Util.demandIndex(rootArgs, 0)).synthesized(silver.compiler.driver.util.Init.silver_compiler_definition_env_grammarSource__ON__silver_compiler_driver_util_RootSpec);
																	}
																}),
																new Thunk<Object>(new Thunk.Evaluable<Object>() {
																	public final Object eval() {
																		return ((NLocation)Util.uncheckedCast(((Afst)Util.demandIndex(fileArgs, 0)).getAnno_silver_core_fst())).synthesized(silver.core.Init.silver_core_filename__ON__silver_core_Location);
																	}
																})
															}, null);
														}
													}), new Ppair(false, new Thunk(new Thunk.Evaluable<Object>() {
														public final Object eval() {
															// The Location itself is kept as the first part of
															// the value, so callers get the full position and
															// not just the file.
															return Util.uncheckedCast(((Afst)Util.demandIndex(fileArgs, 0)).getAnno_silver_core_fst());
														}
													}), new Ppair(false, new Thunk(new Thunk.Evaluable<Object>() {
														public final Object eval() {
															// Unlike the definition branch, the root spec here
															// is not the current root: it is the first match
															// from looking up the value's own sourceGrammar
															// annotation in the compiled grammars. This is
															// evaluated only if the thunk is forced.
															return Util.uncheckedCast(Phead.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
																public final Object eval() {
																	return Plookup.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
																		public final Object eval() {
																			// The pair's second element must carry a
																			// sourceGrammar annotation, since it is cast to
																			// AsourceGrammar before the lookup.
																			return ((AsourceGrammar)((Asnd)Util.demandIndex(fileArgs, 0)).getAnno_silver_core_snd()).getAnno_silver_compiler_definition_env_sourceGrammar();
																		}
																	}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
																		public final Object eval() {
																			// compiledGrammars is read as an inherited
																			// attribute, so it must have been supplied when this
																			// root spec was decorated.
																			return ((DecoratedNode)Util.demandIndex(rootArgs, 0)).inherited(silver.compiler.driver.util.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_driver_util_RootSpec);
																		}
																	}));
																}
															})));
														}
													}), new Thunk(new Thunk.Evaluable<Object>() {
														public final Object eval() {
															// The original second element is stored last,
															// unchanged.
															return ((Asnd)Util.demandIndex(fileArgs, 0)).getAnno_silver_core_snd();
														}
													}))));
												}
												public final TypeRep getType() {
													new VarTypeRep();
													// Runtime type of this lambda: Pair(Location, b) to
													// Pair(String, Pair(Location, Pair(Decorated
													// RootSpec, b))).
													return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("b90172"))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("silver:core:Location")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:RootSpec"))), new BaseTypeRep("b90172")))));
												}
												public final String toString() {
													return "lambda at silver:compiler:langserver:ReferenceLocations.sv:256:8";
												}
											},
											new Thunk<Object>(new Thunk.Evaluable<Object>() {
												public final Object eval() {
													// Applies the caller's accessor to the current root
													// to get its list of (Location, value) pairs.
													return ((NodeFactory)Util.demand(accessor)).invoke(originCtx, new Object[] {
														new Thunk<Object>(new Thunk.Evaluable<Object>() {
															public final Object eval() {
																return Util.demandIndex(rootArgs, 0);
															}
														})
													}, null);
												}
											})
										}, null);
									}
								}),
								new Thunk<Object>(new Thunk.Evaluable<Object>() {
									public final Object eval() {
										// Second list for this root: for every Def in the root's
										// defs, gathers the entries built from that Def's
										// environment items.
										return Util.uncheckedCast(PflatMap.invoke(originCtx, new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()), new NodeFactory<ConsCell>() {
											public final ConsCell invoke(final OriginContext originCtx, final Object[] defArgs, final Object[] namedArgs) {
												// accessList turns one Def into a list of EnvItems;
												// each item is mapped to one entry.
												return new Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[] {
													new NodeFactory<NPair>() {
														public final NPair invoke(final OriginContext originCtx, final Object[] itemArgs, final Object[] namedArgs) {
															// Same key rule as the accessor branch, but the file
															// name comes from the sourceLocation annotation of
															// the item's dcl.
															return new Ppair(false, new Thunk(new Thunk.Evaluable<Object>() {
																public final Object eval() {
																	return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] {
																		new Thunk<Object>(new Thunk.Evaluable<Object>() {
																			public final Object eval() {
																				return ((DecoratedNode)Util.demandIndex(rootArgs, 0)).synthesized(silver.compiler.driver.util.Init.silver_compiler_definition_env_grammarSource__ON__silver_compiler_driver_util_RootSpec);
																			}
																		}),
																		new Thunk<Object>(new Thunk.Evaluable<Object>() {
																			public final Object eval() {
																				// The item is decorated under the top node with null
																				// inherited attributes, and its dcl must carry a
																				// sourceLocation annotation, since it is cast to
																				// AsourceLocation.
																				return ((AsourceLocation)originCtx.attrAccessCopyPoly(((Decorable)Util.demandIndex(itemArgs, 0)).decorate(context, null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_env_EnvItem))).getAnno_silver_compiler_definition_env_sourceLocation().synthesized(silver.core.Init.silver_core_filename__ON__silver_core_Location);
																			}
																		})
																	}, null);
																}
															}), new Ppair(false, new Thunk(new Thunk.Evaluable<Object>() {
																public final Object eval() {
																	// Each of these three thunks decorates the item and
																	// reads dcl on its own, so the work is repeated for
																	// every one of them that gets forced.
																	return ((AsourceLocation)originCtx.attrAccessCopyPoly(((Decorable)Util.demandIndex(itemArgs, 0)).decorate(context, null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_env_EnvItem))).getAnno_silver_compiler_definition_env_sourceLocation();
																}
															}), new Ppair(false, new Thunk(new Thunk.Evaluable<Object>() {
																public final Object eval() {
																	// Here the root spec stored is the root currently
																	// being processed.
																	return Util.demandIndex(rootArgs, 0);
																}
															}), new Thunk(new Thunk.Evaluable<Object>() {
																public final Object eval() {
																	// The item's dcl is the value stored for this entry.
																	return originCtx.attrAccessCopyPoly(((Decorable)Util.demandIndex(itemArgs, 0)).decorate(context, null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_env_EnvItem));
																}
															}))));
														}
														public final TypeRep getType() {
															new VarTypeRep();
															// Runtime type of this lambda: EnvItem b to
															// Pair(String, Pair(Location, Pair(Decorated
															// RootSpec, b))).
															return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("silver:compiler:definition:env:EnvItem"), new BaseTypeRep("b90172"))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("silver:core:Location")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:RootSpec"))), new BaseTypeRep("b90172")))));
														}
														public final String toString() {
															return "lambda at silver:compiler:langserver:ReferenceLocations.sv:262:10";
														}
													},
													new Thunk<Object>(new Thunk.Evaluable<Object>() {
														public final Object eval() {
															// Applies the caller's accessList to the current
															// Def.
															return ((NodeFactory)Util.demand(accessList)).invoke(originCtx, new Object[] {
																new Thunk<Object>(new Thunk.Evaluable<Object>() {
																	public final Object eval() {
																		return Util.demandIndex(defArgs, 0);
																	}
																})
															}, null);
														}
													})
												}, null);
											}
											public final TypeRep getType() {
												new VarTypeRep();
												// Type of the per-Def lambda: Def to a list of the
												// entry pairs.
												return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:env:Def")), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("silver:core:Location")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:RootSpec"))), new BaseTypeRep("b90172"))))));
											}
											public final String toString() {
												return "lambda at silver:compiler:langserver:ReferenceLocations.sv:261:12";
											}
										},
										new Thunk<Object>(new Thunk.Evaluable<Object>() {
											public final Object eval() {
												// Definitions are taken from the root's synthesized
												// defs attribute.
												return ((DecoratedNode)Util.demandIndex(rootArgs, 0)).synthesized(silver.compiler.driver.util.Init.silver_compiler_definition_env_defs__ON__silver_compiler_driver_util_RootSpec);
											}
										})
									));
									}
								})
							}, null);
						}
						public final TypeRep getType() {
							new VarTypeRep();
							// Type of the per-root lambda: Decorated RootSpec to a list of entry
							// pairs.
							return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:RootSpec"))), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("silver:core:Location")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:RootSpec"))), new BaseTypeRep("b90172"))))));
						}
						public final String toString() {
							return "lambda at silver:compiler:langserver:ReferenceLocations.sv:255:26";
						}
					}, rootSpec));
				}
			}));
		} catch (Throwable t) {
			// Any throwable raised while building the map inside this call is wrapped with the
			// function's name so the failure can be traced to it.
			throw new TraceException("Error while evaluating function " + "silver:compiler:langserver:buildFileRefs", t);
		}
	}
	/**
	 * Returns a function value whose stored location and grammar are passed to every call.
	 */
	public static final NodeFactory<TreeMap<Object, ConsCell>> getFactory(Object sourceLocation, Object sourceGrammar) {
		return new Factory(sourceLocation, sourceGrammar);
	}
	/**
	 * Adapter that lets buildFileRefs be called through the generic NodeFactory interface with
	 * positional arguments.
	 */
	public static final class Factory extends NodeFactory<TreeMap<Object, ConsCell>> {
		public final Object d_silver_compiler_definition_env_sourceLocation_a0;
		public final Object d_silver_compiler_definition_env_sourceGrammar_a0;
		/**
		 * Both values are captured once and reused on every invoke.
		 */
		public Factory(Object sourceLocation, Object sourceGrammar) {
			super();
			this.d_silver_compiler_definition_env_sourceLocation_a0 = sourceLocation;
			this.d_silver_compiler_definition_env_sourceGrammar_a0 = sourceGrammar;
		}
		/**
		 * Expects at least three positional arguments, in the order accessor, accessList,
		 * rootSpec; the annotations array is not read.
		 */
		public final TreeMap<Object, ConsCell> invoke(final OriginContext originCtx, final Object[] args, final Object[] annotations) {
			return PbuildFileRefs.invoke(originCtx, d_silver_compiler_definition_env_sourceLocation_a0, d_silver_compiler_definition_env_sourceGrammar_a0, args[0], args[1], args[2]);
		}
		public final AppTypeRep getType() {
			VarTypeRep freshTypeVar = new VarTypeRep();
			// The single freshTypeVar instance is reused in all positions, so the accessor's pair
			// payload, the EnvItem parameter and the map's stored value must all unify to one
			// type.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[0]), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:RootSpec"))), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("silver:core:Location")), freshTypeVar)))), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:env:Def")), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new BaseTypeRep("silver:compiler:definition:env:EnvItem"), freshTypeVar)))), new AppTypeRep(new BaseTypeRep("[]"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:RootSpec")))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("silver:core:Location")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:RootSpec"))), freshTypeVar))));
		}
		public final String toString() {
			return "silver:compiler:langserver:buildFileRefs";
		}
	}
}
