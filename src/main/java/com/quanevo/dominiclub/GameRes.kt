/*
 * Keeps game resource counts in nested JSON: the outer object is keyed by resource type, and each
 * value holds integer counts keyed by currency type. The companion functions work on any
 * JSONObject of that shape, and the instance methods apply them to m_resObj. Missing entries read
 * as zero or as an empty object, so partial JSON is accepted.
 */
package com.quanevo.dominiclub

import kotlin.jvm.JvmStatic
import kotlin.math.abs

import org.json.JSONObject

class GameRes {
    enum class CurrencyType(val _field: String) {
        ADS("ADS"),
        FREE("FREE"),
        PAID("PAID")
    }

    enum class ResType(val _field: String) {
        COINS("COINS"),
        CRYSTALS("CRYSTALS")
    }

    var m_resObj: JSONObject = JSONObject()

    init {
        // Sets every type and currency pair to zero, giving
        // {"COINS":{"ADS":0,"FREE":0,"PAID":0},"CRYSTALS":{...same...}}.
        ResType.values().forEach {
            val obj = JSONObject()
            CurrencyType.values().forEach { cur->
                obj.put(cur._field, 0)
            }
            m_resObj.put(it._field, obj)
        }
    }

    fun getResByType(resType: ResType) = GameRes.getResByType(m_resObj, resType)

    companion object {
        // For a missing type this returns a new empty object that is not attached to resObj, so
        // setResByTypeAndCurrency on that type leaves resObj unchanged.
        fun getResByType(resObj: JSONObject, resType: ResType) : JSONObject {
            if (resObj.has(resType._field)) {
                return resObj.getJSONObject(resType._field)
            }

            return JSONObject()
        }

        fun setResByType(resObj: JSONObject, resType: ResType, resValue: JSONObject) : Unit {
            resObj.put(resType._field, resValue)
        }

        // A missing currency reads as 0; a present value that JSONObject can't read as an int
        // makes getInt throw JSONException.
        fun getResByTypeAndCurrency(resObj: JSONObject, resType: ResType, resCurrency: CurrencyType) : Int {
            val typeObj = getResByType(resObj, resType)
            return if (typeObj.has(resCurrency._field)) {
                typeObj.getInt(resCurrency._field)
            } else {
                0
            }
        }

        fun setResByTypeAndCurrency(resObj: JSONObject, resType: ResType, resCurrency: CurrencyType, resValue: Int) {
            getResByType(resObj, resType).put(resCurrency._field, resValue)
        }

        @JvmStatic
        fun getResTotalByTypeCPP(resObj: JSONObject, resType: String) : Int {
            return getResTotalByType(resObj, ResType.valueOf(resType))
        }

        // Sums the three currencies: ADS 5, FREE 2 and PAID 0 give 7.
        fun getResTotalByType(resObj: JSONObject, resType: ResType) : Int {
            var ret = 0
            CurrencyType.values().forEach {
                ret += getResByTypeAndCurrency(resObj, resType, it)
            }
            return ret
        }

        // The sign of resValue is dropped, so adding -3 to 10 stores 13, the same as adding 3.
        fun addResByTypeAndCurrency(resObj: JSONObject, resType: ResType, resCurrency: CurrencyType, resValue: Int) {
            val oldVal = getResByTypeAndCurrency(resObj, resType, resCurrency)
            val finalVal = oldVal + abs(resValue)
            setResByTypeAndCurrency(resObj, resType, resCurrency, finalVal)
        }

        // The count has no lower bound: 2 minus abs(-5) stores -3.
        fun subResByTypeAndCurrency(resObj: JSONObject, resType: ResType, resCurrency: CurrencyType, resValue: Int) {
            val oldVal = getResByTypeAndCurrency(resObj, resType, resCurrency)
            val finalVal = oldVal - abs(resValue)
            setResByTypeAndCurrency(resObj, resType, resCurrency, finalVal)
        }
    }

    fun getResByTypeAndCurrency(resType: ResType, resCurrency: CurrencyType) = GameRes.getResByTypeAndCurrency(m_resObj, resType, resCurrency)
    fun getResTotalByType(resType: ResType) = GameRes.getResTotalByType(m_resObj, resType)

    fun toJSON() = m_resObj.toString()

    fun addResByTypeAndCurrency(resType: ResType, resCurrency: CurrencyType, resValue: Int) {
        GameRes.addResByTypeAndCurrency(m_resObj, resType, resCurrency, resValue)
    }
}
