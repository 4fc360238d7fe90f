/*
 * Abstract factory for query parts such as result sets, orderings, conditions, projections,
 * groupings, filters, expressions and limits. Each part is made from a key plus a SecurityHelper
 * that carries a table, an alias and argument values. The deprecated ...For methods take those
 * three values loose, pack them through SecurityHelper.builder() and delegate to the matching
 * create method, so overriding a create method also changes the older entry point. create()
 * returns the built-in DefaultQueryFactory, which passes the checked key and the helper's values
 * to each product's static of method.
 */
package unnamed;

import java.util.List;

public abstract class QueryFactory {

    /**
     * The key reaches implementations unchecked; DefaultQueryFactory runs it through
     * Checks.checkNotNull with the label "name".
     */
    public abstract ResultSet createResultSet(
            String key,
            SecurityHelper securityHelper
    );

    public abstract Ordering createOrdering(
            String key,
            SecurityHelper securityHelper
    );

    public abstract Condition createCondition(
            String key,
            SecurityHelper securityHelper
    );

    public abstract Projection createProjection(
            String key,
            SecurityHelper securityHelper
    );

    public abstract Grouping createGrouping(
            String key,
            SecurityHelper securityHelper
    );

    public abstract FilterClause createFilter(
            String key,
            SecurityHelper securityHelper
    );

    public abstract ExpressionNode createExpression(
            String key,
            SecurityHelper securityHelper
    );

    public abstract Limit createLimit(
            String key,
            SecurityHelper securityHelper
    );



    /**
     * Builds a new SecurityHelper on every call, passing table, alias through the builder's column
     * setter, and arguments, then delegates to createExpression.
     */
    @Deprecated
    public ExpressionNode expressionFor(
            String key,
            String table,
            String alias,
            List<Argument> arguments
    ) {
        return createExpression(
                key,
                SecurityHelper.builder()
                        .table(table)
                        .column(alias)
                        .arguments(arguments)
                        .build()
        );
    }

    /**
     * Same packing as expressionFor, routed to createResultSet; an override of createResultSet
     * changes what this returns.
     */
    @Deprecated
    public ResultSet resultSetFor(
            String key,
            String table,
            String alias,
            List<Argument> arguments
    ) {
        return createResultSet(
                key,
                SecurityHelper.builder()
                        .table(table)
                        .column(alias)
                        .arguments(arguments)
                        .build()
        );
    }

    /**
     * Same packing as expressionFor, routed to createFilter.
     */
    @Deprecated
    public FilterClause filterFor(
            String key,
            String table,
            String alias,
            List<Argument> arguments
    ) {
        return createFilter(
                key,
                SecurityHelper.builder()
                        .table(table)
                        .column(alias)
                        .arguments(arguments)
                        .build()
        );
    }

    /**
     * Same packing as expressionFor, routed to createCondition; only expressions, result sets,
     * filters and conditions have these loose-argument forms.
     */
    @Deprecated
    public Condition conditionFor(
            String key,
            String table,
            String alias,
            List<Argument> arguments
    ) {
        return createCondition(
                key,
                SecurityHelper.builder()
                        .table(table)
                        .column(alias)
                        .arguments(arguments)
                        .build()
        );
    }

    /**
     * Package-private, so only code in this package can get the default factory; each call returns
     * a new instance.
     */
    static QueryFactory create() {
        return new DefaultQueryFactory();
    }

    // Builds each product from the checked key and the helper's table, alias and values.
    static final class DefaultQueryFactory extends QueryFactory {

        /**
         * Outside QueryFactory, create() is the only way to obtain an instance.
         */
        private DefaultQueryFactory() {
        }

        @Override
        public ExpressionNode createExpression(String key, SecurityHelper securityHelper) {
            // Java evaluates arguments left to right, so the key is checked before any getter on
            // securityHelper runs; a null securityHelper fails at getTable.
            return ExpressionNode.of(
                    Checks.checkNotNull(key, "name"),
                    securityHelper.getTable(),
                    securityHelper.getAlias(),
                    securityHelper.getValues()
            );
        }

        @Override
        public ResultSet createResultSet(String key, SecurityHelper securityHelper) {
            return ResultSet.of(
                    Checks.checkNotNull(key, "name"),
                    securityHelper.getTable(),
                    securityHelper.getAlias(),
                    securityHelper.getValues()
            );
        }

        @Override
        public FilterClause createFilter(String key, SecurityHelper securityHelper) {
            return FilterClause.of(
                    Checks.checkNotNull(key, "name"),
                    securityHelper.getTable(),
                    securityHelper.getAlias(),
                    securityHelper.getValues()
            );
        }

        @Override
        public Condition createCondition(String key, SecurityHelper securityHelper) {
            return Condition.of(
                    Checks.checkNotNull(key, "name"),
                    securityHelper.getTable(),
                    securityHelper.getAlias(),
                    securityHelper.getValues()
            );
        }

        @Override
        public Ordering createOrdering(String key, SecurityHelper securityHelper) {
            // Ordering.of gets the same four values in the same order as every other product here.
            return Ordering.of(
                    Checks.checkNotNull(key, "name"),
                    securityHelper.getTable(),
                    securityHelper.getAlias(),
                    securityHelper.getValues()
            );
        }

        @Override
        public Limit createLimit(String key, SecurityHelper securityHelper) {
            // Limit is built from the same key, table, alias and values as the other products; any
            // limit-specific meaning is left to Limit.of.
            return Limit.of(
                    Checks.checkNotNull(key, "name"),
                    securityHelper.getTable(),
                    securityHelper.getAlias(),
                    securityHelper.getValues()
            );
        }

        @Override
        public Grouping createGrouping(String key, SecurityHelper securityHelper) {
            return Grouping.of(
                    Checks.checkNotNull(key, "name"),
                    securityHelper.getTable(),
                    securityHelper.getAlias(),
                    securityHelper.getValues()
            );
        }

        @Override
        public Projection createProjection(String key, SecurityHelper securityHelper) {
            // All eight create methods read the same three getters, so a change to
            // SecurityHelper's getters affects every product alike.
            return Projection.of(
                    Checks.checkNotNull(key, "name"),
                    securityHelper.getTable(),
                    securityHelper.getAlias(),
                    securityHelper.getValues()
            );
        }
    }
}
