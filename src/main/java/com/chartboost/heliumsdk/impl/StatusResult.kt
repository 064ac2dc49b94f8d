/*
 * Holds a status code, an optional message and an optional payload. success builds a result with
 * code 0 and the given data, while create builds one with a code (UNSET, -1, by default) and a
 * message but no data.
 */
package com.chartboost.heliumsdk.impl

import com.t.o.ByteDecoder

/**
 * 状态结果类
 *[code]状态数据
 *[message]描述信息
 *[data]返回数据
 */
data class StatusResult<T>(val code:Int,val message:String? = null,val data:T? = null){
    override fun toString(): String =
        StringDecoder.decode(byteArrayOf(), 193) + code +
            StringDecoder.decode(byteArrayOf(), 109) + message +
            ByteDecoder.decode(byteArrayOf(), 52) + data + ")"

    companion object{
        /**
         * 创建成功结果类[StatusResult]对象
         */
        fun <T> success(data: T) = StatusResult(0,StringDecoder.decode(byteArrayOf(), 67),data)

        /**
         * 创建错误信息的结果类[StatusResult]对象
         */
        fun <T> create(code:Int = UNSET,message: String? = null)
            = StatusResult<T>(code,message)

        const val UNSET = -1
        const val ZERO = 0
    }

}
