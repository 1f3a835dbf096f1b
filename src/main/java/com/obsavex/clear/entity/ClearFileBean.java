/*
 * Pairs a size with a nested entity holding an int type. serializerEntity is null until assigned.
 */
package com.obsavex.clear.entity;

/**
 * A cleaned file entry; serializerEntity.type tells which junk group (JunkDetailsType.type) it
 * belongs to.
 */
public class ClearFileBean {

    public long size;
    public SerializerEntity serializerEntity;

    public static class SerializerEntity {
        public int type;
    }
}
