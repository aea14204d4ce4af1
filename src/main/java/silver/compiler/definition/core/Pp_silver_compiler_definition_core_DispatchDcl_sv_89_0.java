/*
 * Represents a MaybeShared tree node with no children, whose attributes give an empty unparse and
 * an elementShared value of false. Attribute lookups index shared static arrays by Init constants,
 * so each instance reads the same Lazy definitions, and initProductionAttributeDefinitions has to
 * fill them before a decorated node evaluates either attribute. Instances come from the
 * constructors, from Factory.invoke, or from Prodleton.reify, which accepts an AST only if the
 * type unifies with MaybeShared and there are no children and no annotations.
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
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverError;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class Pp_silver_compiler_definition_core_DispatchDcl_sv_89_0 extends NMaybeShared {
  

  /**
   * Empty because the node has no children; childInheritedAttributes also has length zero, so
   * getChildInheritedAttributes(i) throws for every index.
   */
  public static final String[] childTypes = new String[] {};

  /**
   * Sizes every per-local array below; each local index from Init must stay under this count.
   */
  public final static int num_local_attrs = 
      Init.count_local__ON__silver_compiler_definition_core_p_silver_compiler_definition_core_DispatchDcl_sv_89_0;
  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * Indexed by Init synthesized-attribute constants; only the two slots set in
   * initProductionAttributeDefinitions hold a definition.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];

  public static final Lazy[][] childInheritedAttributes = new Lazy[0][];

  public static final boolean[] localDecorable = new boolean[num_local_attrs];

  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];

  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];

  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];

  public static final boolean[] localIsForward = new boolean[num_local_attrs];

  public final static int[] childInhContextTypeVars = new int[] {};

  public final static int[] localInhContextTypeVars = new int[num_local_attrs];



/**
 * The __origin argument is not stored; only __unique reaches the superclass.
 */
public Pp_silver_compiler_definition_core_DispatchDcl_sv_89_0(final NOriginInfo __origin, final boolean __unique ) {
super(__unique);

}

public Pp_silver_compiler_definition_core_DispatchDcl_sv_89_0(final NOriginInfo __origin ) {
this(__origin, false);
}

public Pp_silver_compiler_definition_core_DispatchDcl_sv_89_0(final boolean __unique ) {
this(null, __unique);
}

/**
 * Chains to a null origin and then to __unique false.
 */
public Pp_silver_compiler_definition_core_DispatchDcl_sv_89_0() {
this(null);
}

/**
 * With no children, every index falls to the default, so this returns false, and the three child
 * accessors below return null.
 */
public boolean isChildDecorable(final int i) {
switch(i) {
default: return false;
}
}

public Object getChild(final int i) {
switch(i) {
default: return null;
}
}

public Object getChildLazy(final int i) {
switch(i) {
default: return null;
}
}

public Lazy getChildDecSite(final int i) {
switch(i) {
default: return null;
}
}

/**
 * Matches the empty childTypes array and the zero count in the Prodleton.
 */
public final int getNumberOfChildren() {
return 0;
}

/**
 * No bounds check: an index past the array throws ArrayIndexOutOfBoundsException.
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

/**
 * Undecorating gives back this same node.
 */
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
throw new SilverInternalError("Production silver:compiler:definition:core:p_silver_compiler_definition_core_DispatchDcl_sv_89_0 erroneously claimed to forward");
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
return "silver:compiler:definition:core:p_silver_compiler_definition_core_DispatchDcl_sv_89_0";
}

public final TypeRep getType() {
return new BaseTypeRep("silver:compiler:definition:core:MaybeShared");
}

/**
 * Must run before either attribute is demanded, since the arrays are shared across instances and
 * start out null.
 */
static void initProductionAttributeDefinitions() {
synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_MaybeShared] = new Lazy() {
  public final Object eval(DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;

    // Each evaluation yields a new empty StringCatter, so this node adds no text to an unparse.
    return
    (new StringCatter(""));
  }
};

synthesizedAttributes[Init.silver_compiler_definition_env_elementShared__ON__silver_compiler_definition_core_MaybeShared] = new Lazy() {
  public final Object eval(DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;

    // The constant false here contrasts with the "@" production, which reports true.
    return
    (false);
  }
};


}

public static final RTTIManager.Prodleton<Pp_silver_compiler_definition_core_DispatchDcl_sv_89_0> prodleton = new Prodleton();

public static final class Prodleton extends RTTIManager.Prodleton<Pp_silver_compiler_definition_core_DispatchDcl_sv_89_0> {
/**
 * Checks run in order: type unification, then child count, then annotations.
 */
public Pp_silver_compiler_definition_core_DispatchDcl_sv_89_0 reify(final NAST origAST, final ConsCell terms,
    final TypeRep resultType, final NAST[] children, final String[] annoNames, final NAST[] annoVals)  {
    assert annoNames.length == annoVals.length;//There should be one val per name for annotations.
    final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:MaybeShared");
    //Make sure the resulting type we're constructing matches the actual type of the tree we're constructing
    if (!TypeRep.unify(resultType, givenType)) {
         throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production " + "silver:compiler:definition:core:p_silver_compiler_definition_core_DispatchDcl_sv_89_0" + " AST.");
    }
    //Make sure we got the right number of children
    if( children.length != 0 ) {
        throw new SilverError("Production silver:compiler:definition:core:p_silver_compiler_definition_core_DispatchDcl_sv_89_0 expected 0 child(ren), but got " + children.length + ".");
    }
    //Make sure the provided annotations are the ones expected for this node.
    final String[] expectedAnnoNames = new String[]{  };
    // The expected list is empty, so only an empty annoNames passes.
    if (!Arrays.equals(annoNames, expectedAnnoNames)) {
        throw new SilverError("Production silver:compiler:definition:core:p_silver_compiler_definition_core_DispatchDcl_sv_89_0 expected " + Util.namesToString(expectedAnnoNames, "no") + " annotation(s), but got " + Util.namesToString(annoNames, "none") + ".");
    }
    // With no children to reify, a new node is built straight after the checks pass.
    return new Pp_silver_compiler_definition_core_DispatchDcl_sv_89_0();
}

/**
 * Neither array is read; every call returns a fresh childless node.
 */
public Pp_silver_compiler_definition_core_DispatchDcl_sv_89_0 constructDirect(final Object[] children, final Object[] annotations) {
int counter = 0;
counter = 0;
return new Pp_silver_compiler_definition_core_DispatchDcl_sv_89_0(

);
}

public String getName() {
return "silver:compiler:definition:core:p_silver_compiler_definition_core_DispatchDcl_sv_89_0";
}

public RTTIManager.Nonterminalton<NMaybeShared> getNonterminalton() {
return NMaybeShared.nonterminalton;
}



public String getTypeUnparse() {
return " => top::MaybeShared ::= ";
}



public int getChildCount() {
return 0;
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
public RTTIManager.Prodleton<Pp_silver_compiler_definition_core_DispatchDcl_sv_89_0> getProdleton() {
    return prodleton;
}

public static final NodeFactory<NMaybeShared> factory = new Factory();

public static final class Factory extends NodeFactory<NMaybeShared> {

/**
 * Inputs are not read; each call builds a fresh childless node.
 */
public final NMaybeShared invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
return new Pp_silver_compiler_definition_core_DispatchDcl_sv_89_0(

);
}

public final AppTypeRep getType() {
 // Describes a zero-argument function yielding MaybeShared, with no named annotation parameters.
 return new AppTypeRep(new FunctionTypeRep(0, new String[]{  }), new BaseTypeRep("silver:compiler:definition:core:MaybeShared"));
}

public final String toString() {
return "silver:compiler:definition:core:p_silver_compiler_definition_core_DispatchDcl_sv_89_0";
}

}
                         
}
