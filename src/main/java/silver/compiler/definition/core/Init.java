/*
 * Holds this grammar's attribute index constants and its one-time setup. Each index is a slot in
 * the attribute table of one nonterminal, so different attributes on different nonterminals can
 * share a number: unparse is slot 0 on Expr, QName, Name and MaybeShared, while elementShared is
 * slot 1 on MaybeShared. init() first runs the silver.core setup, then defines each production's
 * attribute equations, then registers the prodletons through which Reflection.reify finds
 * productions by name.
 */
package silver.compiler.definition.core;

import common.RTTIManager;

public final class Init {
	/**
	 * These productions have no local attributes, so each local count is 0.
	 */
	public static final int count_local__ON__silver_compiler_definition_core_plus = 0;
	public static final int count_local__ON__silver_compiler_definition_core_p_silver_compiler_definition_core_DispatchDcl_sv_88_0 = 0;
	public static final int count_local__ON__silver_compiler_definition_core_p_silver_compiler_definition_core_DispatchDcl_sv_89_0 = 0;

	public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_Expr = 0;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_QName = 0;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_Name = 0;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_MaybeShared = 0;
	public static final int silver_compiler_definition_env_elementShared__ON__silver_compiler_definition_core_MaybeShared = 1;

	private static boolean initialized = false;

	/**
	 * Defines the attributes of this grammar's productions and registers their prodletons; runs once.
	 */
	public static void init() {
		if (initialized) {
			return;
		}
		// The flag is set before any work is done, so every later call returns at once even while
		// this first call is still running.
		initialized = true;
		silver.core.Init.init();

		Pplus.initProductionAttributeDefinitions();
		Pp_silver_compiler_definition_core_DispatchDcl_sv_88_0.initProductionAttributeDefinitions();
		Pp_silver_compiler_definition_core_DispatchDcl_sv_89_0.initProductionAttributeDefinitions();
		PbaseExpr.initProductionAttributeDefinitions();
		PqNameCons.initProductionAttributeDefinitions();
		PqNameId.initProductionAttributeDefinitions();
		PnameIdLower.initProductionAttributeDefinitions();

		// Registration comes after the definitions; a production is reifiable only once its
		// prodleton is registered here.
		RTTIManager.registerProduction(Pplus.prodleton);
		RTTIManager.registerProduction(Pp_silver_compiler_definition_core_DispatchDcl_sv_88_0.prodleton);
		RTTIManager.registerProduction(Pp_silver_compiler_definition_core_DispatchDcl_sv_89_0.prodleton);
		RTTIManager.registerProduction(PbaseExpr.prodleton);
		RTTIManager.registerProduction(PqNameId.prodleton);
		RTTIManager.registerProduction(PnameIdLower.prodleton);
	}
}
