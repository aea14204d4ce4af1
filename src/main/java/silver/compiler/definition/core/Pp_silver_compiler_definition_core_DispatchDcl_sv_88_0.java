/*
 * Represents one MaybeShared tree node with a single DecSite_t child, which is held unevaluated
 * until first demanded, and whose attributes give an unparse of "@" and an elementShared value of
 * true. Attribute lookups index shared static arrays by Init constants, so every instance reads
 * the same Lazy definitions, and initProductionAttributeDefinitions must fill them before a
 * decorated node evaluates either attribute. Instances come from the constructors, from
 * Factory.invoke for direct application, or from Prodleton.reify, which checks an AST's type,
 * child count and annotations before it reifies the child.
 */
package silver.compiler.definition.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class Pp_silver_compiler_definition_core_DispatchDcl_sv_88_0 extends NMaybeShared {
  public final static int i__G_0 = 0;

  public static final String[] childTypes = new String[] {null};

  /**
   * Sizes every per-local array below, so each local index from Init must stay under this count.
   */
  public final static int num_local_attrs = 
      Init.count_local__ON__silver_compiler_definition_core_p_silver_compiler_definition_core_DispatchDcl_sv_88_0;
  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * Indexed by Init synthesized-attribute constants; only the two slots set in
   * initProductionAttributeDefinitions get a definition, and the rest stay null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];

  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];

  public static final boolean[] localDecorable = new boolean[num_local_attrs];

  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];

  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];

  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];

  public static final boolean[] localIsForward = new boolean[num_local_attrs];

  public final static int[] childInhContextTypeVars = new int[] {-1};

  public final static int[] localInhContextTypeVars = new int[num_local_attrs];

/**
 * Holds either the value as passed in or, after getChild__G_0 has run, the demanded result, which
 * is written back over it.
 */
private Object decSite;

/**
 * The __origin argument is not stored; only __unique reaches the superclass.
 */
public Pp_silver_compiler_definition_core_DispatchDcl_sv_88_0(final NOriginInfo __origin, final boolean __unique, final Object decSite ) {
super(__unique);
this.decSite = decSite;
}

/**
 * The shorter constructors chain here, defaulting __unique to false and __origin to null.
 */
public Pp_silver_compiler_definition_core_DispatchDcl_sv_88_0(final NOriginInfo __origin, final Object decSite ) {
this(__origin, false, decSite);
}

public Pp_silver_compiler_definition_core_DispatchDcl_sv_88_0(final boolean __unique, final Object decSite ) {
this(null, __unique, decSite);
}

public Pp_silver_compiler_definition_core_DispatchDcl_sv_88_0(final Object decSite ) {
this(null, decSite);
}

public final TDecSite_t getChild__G_0() {
// Storing the demanded result back means later calls, and getChildLazy, see the evaluated child
// rather than the value first passed in.
TDecSite_t result = (TDecSite_t)Util.demand(decSite);
decSite = result;
return result;
}

/**
 * The single child is never decorable, and any other index also yields false.
 */
public boolean isChildDecorable(final int i) {
switch(i) {
case i__G_0:
    return false;
default: return false;
}
}

/**
 * Index 0 forces the child through getChild__G_0; any other index returns null rather than
 * throwing.
 */
public Object getChild(final int i) {
switch(i) {
case i__G_0:
    return getChild__G_0();
default: return null;
}
}

/**
 * Returns the field without demanding it, so the caller may get an unevaluated value or the cached
 * result.
 */
public Object getChildLazy(final int i) {
switch(i) {
case i__G_0:
    return decSite;
default: return null;
}
}

public Lazy getChildDecSite(final int i) {
switch(i) {
default: return null;
}
}

public final int getNumberOfChildren() {
return 1;
}

/**
 * No bounds check: an index at or above the array length throws ArrayIndexOutOfBoundsException.
 */
public Lazy getSynthesized(final int i) {
return synthesizedAttributes[i];
}

public Lazy[] getLocalInheritedAttributes(final int i) {
return localInheritedAttributes[i];
}

public Lazy[] getChildInheritedAttributes(final int i) {
return childInheritedAttributes[i];
}

public Node evalUndecorate(final DecoratedNode context) {
return this;
}

public boolean hasForward() {
return false;
}

/**
 * hasForward returns false, so callers should never reach this; reaching it raises
 * SilverInternalError.
 */
public Node evalForward(final DecoratedNode context) {
throw new SilverInternalError("Production silver:compiler:definition:core:p_silver_compiler_definition_core_DispatchDcl_sv_88_0 erroneously claimed to forward");
}

public Lazy[] getForwardInheritedAttributes() {
    return forwardInheritedAttributes;
}

public boolean getLocalIsForward(final int i) {
return localIsForward[i];
}

public boolean isLocalDecorable(final int i) {
return localDecorable[i];
}

public Lazy getLocal(final int i) {
return localAttributes[i];
}

public Lazy getLocalDecSite(final int i) {
return localDecSites[i];
}

public final int getNumberOfLocalAttrs() {
return num_local_attrs;
}

public final String getNameOfLocalAttr(final int i) {
return occurs_local[i];
}

public String getName() {
return "silver:compiler:definition:core:p_silver_compiler_definition_core_DispatchDcl_sv_88_0";
}

public final TypeRep getType() {
return new BaseTypeRep("silver:compiler:definition:core:MaybeShared");
}

/**
 * Must run before either attribute is demanded on any instance, since the arrays are shared and
 * start out null.
 */
static void initProductionAttributeDefinitions() {
synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_MaybeShared] = new Lazy() {
  public final Object eval(DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;

    // Each evaluation builds a fresh StringCatter holding "@".
    return
    (new StringCatter("@"));
  }
};

synthesizedAttributes[Init.silver_compiler_definition_env_elementShared__ON__silver_compiler_definition_core_MaybeShared] = new Lazy() {
  public final Object eval(DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;

    return
    (true);
  }
};


}

public static final RTTIManager.Prodleton<Pp_silver_compiler_definition_core_DispatchDcl_sv_88_0> prodleton = new Prodleton();

public static final class Prodleton extends RTTIManager.Prodleton<Pp_silver_compiler_definition_core_DispatchDcl_sv_88_0> {
/**
 * Checks run in order (type, child count, annotations), so a wrong type is reported even when the
 * child count is also wrong.
 */
public Pp_silver_compiler_definition_core_DispatchDcl_sv_88_0 reify(final NAST origAST, final ConsCell terms,
    final TypeRep resultType, final NAST[] children, final String[] annoNames, final NAST[] annoVals)  {
    assert annoNames.length == annoVals.length;//There should be one val per name for annotations.
    final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:MaybeShared");
    //Make sure the resulting type we're constructing matches the actual type of the tree we're constructing
    if (!TypeRep.unify(resultType, givenType)) {
         throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production " + "silver:compiler:definition:core:p_silver_compiler_definition_core_DispatchDcl_sv_88_0" + " AST.");
    }
    //Make sure we got the right number of children
    if( children.length != 1 ) {
        throw new SilverError("Production silver:compiler:definition:core:p_silver_compiler_definition_core_DispatchDcl_sv_88_0 expected 1 child(ren), but got " + children.length + ".");
    }
    //Make sure the provided annotations are the ones expected for this node.
    final String[] expectedAnnoNames = new String[]{  };
    // The expected list is empty, so an empty annoNames passes and even one annotation name
    // throws.
    if (!Arrays.equals(annoNames, expectedAnnoNames)) {
        throw new SilverError("Production silver:compiler:definition:core:p_silver_compiler_definition_core_DispatchDcl_sv_88_0 expected " + Util.namesToString(expectedAnnoNames, "no") + " annotation(s), but got " + Util.namesToString(annoNames, "none") + ".");
    }
    final Object decSite;
    // A failure in the child is rethrown with the production name, child name "_G_0", child count
    // 1 and index 0, to locate it in the trace.
    try {
        decSite = Reflection.reify(terms, new BaseTypeRep("silver:compiler:definition:core:DecSite_t"), children[0]);
    } catch (SilverException s) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:p_silver_compiler_definition_core_DispatchDcl_sv_88_0", "_G_0", 1, 0, s);
    }
    return new Pp_silver_compiler_definition_core_DispatchDcl_sv_88_0(decSite);
}

/**
 * Takes children[0] as given, without demanding it, and does not read the annotations array.
 */
public Pp_silver_compiler_definition_core_DispatchDcl_sv_88_0 constructDirect(final Object[] children, final Object[] annotations) {
int counter = 0;
final Object decSite = children[counter];
counter++;
counter = 0;
return new Pp_silver_compiler_definition_core_DispatchDcl_sv_88_0(
decSite
);
}

public String getName() {
return "silver:compiler:definition:core:p_silver_compiler_definition_core_DispatchDcl_sv_88_0";
}

public RTTIManager.Nonterminalton<NMaybeShared> getNonterminalton() {
return NMaybeShared.nonterminalton;
}



public String getTypeUnparse() {
return " => top::MaybeShared ::= '@' ";
}



public int getChildCount() {
return 1;
}

public int getAnnoCount() {
return 0;
}


public String[] getOccursInh() {
return occurs_inh;
}



public String[] getChildTypes() {
return childTypes;
}

public Lazy[][] getChildInheritedAttributes() {
return childInheritedAttributes;
}

}
/**
 * Every instance returns the same static prodleton.
 */
public RTTIManager.Prodleton<Pp_silver_compiler_definition_core_DispatchDcl_sv_88_0> getProdleton() {
    return prodleton;
}

public static final NodeFactory<NMaybeShared> factory = new Factory();

public static final class Factory extends NodeFactory<NMaybeShared> {

/**
 * The origin context and annotations are not read; children[0] is stored as given.
 */
public final NMaybeShared invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
return new Pp_silver_compiler_definition_core_DispatchDcl_sv_88_0(
children[0]
);
}

public final AppTypeRep getType() {
 // Describes a one-argument function from DecSite_t to MaybeShared with no named annotation
 // parameters.
 return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{  }), new BaseTypeRep("silver:compiler:definition:core:DecSite_t")), new BaseTypeRep("silver:compiler:definition:core:MaybeShared"));
}

public final String toString() {
return "silver:compiler:definition:core:p_silver_compiler_definition_core_DispatchDcl_sv_88_0";
}

}
                         
}
