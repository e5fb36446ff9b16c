/*
 * Decodes a global-feed body with one block of each type through the app's shared Gson setup and
 * checks fields in each. The type field must pick the right block subclass, and UUIDs, dates and
 * offsets must convert to their Java types.
 */
package com.dornetia.app

import com.dornetia.app.models.GetGlobalFeedResponseV5
import com.dornetia.app.models.GetGlobalFeedResponseV5CarouselBlock
import com.dornetia.app.models.GetGlobalFeedResponseV5DocumentBlock
import com.dornetia.app.models.GetGlobalFeedResponseV5GroupBlock
import java.time.LocalDate
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class JsonTest {

    @Test
    fun globalFeedDecodesEveryKindOfBlock() {
        val id = UUID.randomUUID()
        val body = """
            {"feedBlocks": [
              {"type": "DOCUMENT", "id": "$id", "title": "Заголовок", "localDate": "2026-12-01",
               "date": "2026-12-01T10:15:00+03:00", "source": {"id": "${UUID.randomUUID()}", "name": "Лента"},
               "tags": [{"id": "t1", "name": "экономика"}], "bookmark": true, "reactionCount": {"0": 3}},
              {"type": "CAROUSEL", "title": "Главное", "documents": [{"documentId": "${UUID.randomUUID()}", "title": "Один"}]},
              {"type": "GROUP", "title": "Сюжет", "documents": [{"id": "${UUID.randomUUID()}", "title": "Два"}]}
            ]}
        """.trimIndent()

        val blocks = JSON().gson.fromJson(body, GetGlobalFeedResponseV5::class.java).feedBlocks

        val document = blocks[0] as GetGlobalFeedResponseV5DocumentBlock
        assertEquals(id, document.id)
        assertEquals(LocalDate.of(2026, 12, 1), document.localDate)
        // +03:00 is an offset of 10800 seconds, and 10800 / 3600 gives the 3 asserted.
        assertEquals(3, document.date.offset.totalSeconds / 3600)
        assertEquals("экономика", document.tags[0].name)
        // reactionCount is read by the JSON's string key, so "0" yields 3.
        assertEquals(3, document.reactionCount["0"])
        assertTrue(document.isBookmark)
        // Carousel documents carry documentId and group documents carry id, yet both decode their
        // titles.
        assertEquals("Один", (blocks[1] as GetGlobalFeedResponseV5CarouselBlock).documents[0].title)
        assertEquals("Два", (blocks[2] as GetGlobalFeedResponseV5GroupBlock).documents[0].title)
    }
}
