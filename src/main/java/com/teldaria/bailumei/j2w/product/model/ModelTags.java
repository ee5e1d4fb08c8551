/*
 * Models a tag response in which each data entry pairs one category with its tag list. None of the
 * nested types is Serializable, and both lists start null until a response fills them.
 */
package com.teldaria.bailumei.j2w.product.model;

import com.teldaria.bailumei.j2w.common.model.BaseModel;

import java.util.List;

public class ModelTags extends BaseModel {

    public List<DataEntity> data;

    public static class DataEntity {
        public CategoryEntity category;
        public List<TagsEntity> tags;
    }

    public static class CategoryEntity {
        public int categoryId;
        public String categoryName;
        public String categoryPic;
    }

    public static class TagsEntity {
        public int tagId;
        public String tagPic;
        public String name;
    }
}
