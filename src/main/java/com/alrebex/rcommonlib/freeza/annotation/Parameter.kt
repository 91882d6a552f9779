package com.alrebex.rcommonlib.freeza.annotation

/**
 * Names the column that a DAO method's parameter is matched against, for BaseDao.delete.
 */
@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
annotation class Parameter(val columnName: String)
