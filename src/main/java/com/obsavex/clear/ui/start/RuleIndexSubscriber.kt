/*
 * Handles the result of the rule index request. On success it clears the JunkBean table and then
 * inserts one row per rule, built from its path, rule and mode with a null id.
 */
package com.obsavex.clear.ui.start

import com.obsavex.clear.app.holder.GreenDaoHolder
import com.obsavex.clear.entity.dao.JunkBean
import com.obsavex.clear.entity.http.HttpResult
import com.obsavex.clear.entity.http.Rule
import com.obsavex.clear.http.BaseSubscriber

/**
 * Stores the rules of api/v1/rule/index in clear.db: the index replaces the stored rules.
 */
class RuleIndexSubscriber : BaseSubscriber<HttpResult<List<Rule>>>() {

    override fun onSuccess(t: HttpResult<List<Rule>>) {
        val dao = GreenDaoHolder.getInstance().daoSession.junkBeanDao
        // The delete runs before the insert and outside its transaction, so for a moment the table
        // is empty.
        dao.deleteAll()
        // insertInTx writes all the new rows in a single transaction.
        dao.insertInTx(t.data.map { JunkBean(null, it.path, it.rule, it.mode) })
    }
}
